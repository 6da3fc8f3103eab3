package org.zenlevik.integration.java.model.upgrade;

import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.generation.facet.ZenlevikGenerationFacet;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.context.StepContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.util.DynamicStep;
import org.zenlevik.core.model.util.StepIterator;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.steps.groovy.GroovyStep;
import org.zenlevik.core.steps.variableeditor.VariableEditorStep;
import org.zenlevik.core.upgrade.FacetVersionUpgrader;
import org.zenlevik.core.wtp.FacetedProjectAdapter;
import org.zenlevik.integration.java.generation.adapter.IInitialValueEmitter;
import org.zenlevik.integration.java.generation.adapter.impl.InitialValueEmitter;

/**
 * Used by the Zenlevik Eclipse plugin to upgrade core version customizations between releases of Zenlevik.
 */
public class ResetUpgrader extends FacetVersionUpgrader {
	
	/**
	 * A mechanism for scanning and replacing bad reset statements.
	 */	
	@Override
	public void postFacetInstallation(IProject project, FacetedProjectAdapter adapeter, IProgressMonitor monitor) {
			// Any exception ends the whole scan and is only logged; actions saved before it keep
			// their changes, and later actions are not visited.
			try {
				Project model = (Project)ReferenceAdapterUtils.getKey(project).dereference();
				ZenlevikGenerationFacet facet = new ZenlevikGenerationFacet(project);
				List<Core> actions = PersistenceManager.getProvider().getSearchProvider()
						.findByProjectAndType(model, new ZenlevikType[] { CommonZenlevikTypes.ACTION });
	
				for (Core coreA : actions) {
					Action a = (Action)coreA;
					boolean save = false;
					Iterator<Step> i = new StepIterator(a);
					while (i.hasNext()) {
						Step dynStep = i.next();
						// Only DynamicStep wrappers are examined; the proxy they hold is the
						// concrete step type checked below.
						if (!(dynStep instanceof DynamicStep)) {
							continue;
						}
						Step step = (Step) ((DynamicStep) dynStep).getProxy();
	
						Iterable<StatementBlock> sbIterator = null;
						if (step instanceof VariableEditorStep) {
							VariableEditorStep varStep = (VariableEditorStep) step;
							sbIterator = varStep.getStatementBlocks();
						} else if (step instanceof GroovyStep) {
							GroovyStep varStep = (GroovyStep) step;
							sbIterator = Collections.singleton(varStep.getScript());
						}
						// Step types other than variable editor and Groovy steps carry no
						// statement text to rewrite.
						if (sbIterator == null)
							continue;
						StepContext context = new StepContext(step);
						// Matches an assignment of reset as a whole word, with or without empty
						// parentheses (the text after it is kept), in any letter case. Group 1 is the variable path and group 2
						// keeps the original spacing around "=", so "total = RESET()" becomes
						// "total = " followed by the emitted initial value.
						Pattern p = Pattern.compile("(?i)([a-zA-Z0-9_\\$\\.]+)(\\s*=\\s*)"
								+ "reset\\b" + "(?:\\s*\\(\\))?");
						for (StatementBlock sb : sbIterator) {
							boolean replaced = false;
							Matcher m = p.matcher(sb.getText());
							StringBuffer s = new StringBuffer();
							while (m.find()) {
								String varPath = m.group(1);
								VariablePath path = VariableParser.getVariablePath(context, varPath);
								ITypeHolder holder = getEndNode(path);
								String code = null;
								if (holder != null) {
									// Get initialValue for the last ITypeHolder on the path
									IInitialValueEmitter emitter = new InitialValueEmitter();
									emitter.setModel(holder);
									emitter.setContext(facet.getGenerationContext());
									boolean emitDefault = true; 
									code = emitter.getInitialValueDeclaration(emitDefault);		
									// With no initial value the statement still gets a right-hand
									// side, e.g. "total = null".
									if (code == null)
										code = "null";
								}
								// A path with no type holder leaves code null and does not count
								// as a replacement.
								if (code != null) {
									m.appendReplacement(s, "$1" + "$2" + Matcher.quoteReplacement(code));
									replaced = true;
								} else {
									m.appendReplacement(s, Matcher.quoteReplacement(m.group(0)));
								}
							}
							m.appendTail(s);
							// Text is written back only when something changed, and each action is
							// saved at most once, after all its steps.
							if (replaced) {
								sb.setText(s.toString());
								save = true;
							}
						}
					}
					if (save) {
						a.save();
					}
				}
			} catch (PersistenceException e) {
				ZenlevikCorePlugin.logger().error(e);
			} catch (CoreException e) {
				ZenlevikCorePlugin.logger().error(e);
			} catch (Exception e) {
				ZenlevikCorePlugin.logger().error(e);
			}
	}
	
	/**
	 * Finds the ITypeHolder at the end of the path expression: the leaf if set,
	 * otherwise the last relationship property, otherwise the root if it is an ITypeHolder.
	 * @param path the parsed variable path
	 * @return ITypeHolder, or null if none can be determined
	 */
	private ITypeHolder getEndNode(VariablePath path) {
		List<Property> relationships = path.getOrderedRelationships();
		if (path.isSetLeaf()) { 
			return path.getLeaf();
		}
		if (!relationships.isEmpty()) {
			Property lastRelationship = relationships.get(relationships.size() - 1);
			return lastRelationship;
		}
		if (path.getRoot() instanceof ITypeHolder) {
			return (ITypeHolder)path.getRoot();
		}
		return null;
	}
}
