package org.zenlevik.core.steps.upgrade;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.impl.EObjectImpl;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.Container;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.bean.Bean;
import org.zenlevik.core.model.bean.Property;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.upgrade.CoreUpgrader;
import org.zenlevik.core.model.util.DynamicContainerStep;
import org.zenlevik.core.model.util.DynamicStep;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.ITypeHolder;
import org.zenlevik.core.model.variable.IVariablePathRoot;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.core.steps.catchexception.CatchExceptionStep;
import org.zenlevik.core.steps.catchexception.ExceptionInfo;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.decisionrange.DecisionRangeInfo;
import org.zenlevik.core.steps.decisionrange.DecisionRangeStep;
import org.zenlevik.core.steps.invokeaction.InvokeActionStep;
import org.zenlevik.core.steps.invokeoperation.InputMapping;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.throwexception.ThrowExceptionStep;
import org.zenlevik.core.steps.util.DiagramUtils;
import org.zenlevik.core.steps.util.StepUtils;
import org.zenlevik.core.upgrade.UpgradeReferenceCache;
import org.zenlevik.core.upgrade.WebActionUpgradeDesignContextR62;
import org.zenlevik.integration.java.model.providers.exception.ExceptionAdapter;
import org.springframework.util.StringUtils;

/**
 * Upgrades the steps of one Action. The collected elements live in instance fields, so one
 * instance must not run two upgrades at the same time.
 */
public class WebActionStepUpgrader extends CoreUpgrader<Action> {
	private Set<VariableDeclaration> variableDeclarations = new HashSet<VariableDeclaration>();
	private Set<StatementBlock> statementBlocks = new HashSet<StatementBlock>();
	private Set<VariableText> variableTexts = new HashSet<VariableText>();
	private Set<VariableText> serviceLayerVariableTexts = new HashSet<VariableText>();
	private Set<VariablePath> variablePaths = new HashSet<VariablePath>();
	private Set<VariablePath> constants = new HashSet<VariablePath>();
	
	
	
	@Override
	protected ZenlevikType getZenlevikType() {		
		return CommonZenlevikTypes.ACTION;
	}

	@Override	
	protected boolean upgradeCore(Action action, IProgressMonitor monitor) throws PersistenceException {		
		boolean saveFlag = false;	
		VariableDeclaration modelVar = null;
		
		String taskName = NLS.bind(Messages.WebActionStepUpgrader_taskName, action.getName());
		monitor.subTask(taskName);
		ZenlevikCorePlugin.debug(taskName);
		
		try { 
			// The grandparent decides the mode. getModelVar returns null on failure, which selects
			// the web action branch.
			Container operationParent = action.getIndexedParent().getIndexedParent();
			if (operationParent instanceof WebController) {
				
				// Find the model var used in the operation
				modelVar = getModelVar(action);         				   
			}
			
			// Get a list of all of the contained steps
			Set<Step> steps = new HashSet<Step>();
			// eAllContents reaches nested steps as well. The Set drops duplicates, but its
			// iteration order is unspecified, so steps are converted in no fixed order.
			TreeIterator<EObject> objectIterator = action.eAllContents();
			while (objectIterator.hasNext()) {
				EObject current = objectIterator.next();
				if (current instanceof Step) {
					steps.add((Step)current);
				}
			}		
			monitor.worked(1);
			
			// Upgrade Steps
			saveFlag = upgradeSteps(steps, modelVar);
			monitor.worked(1);		
			return saveFlag;
		
		} finally {           
            monitor.done();
        }
	}
	
	/**
	 * Upgrades the given collection of steps
	 * @param steps The steps to upgrade
	 * @param modelVar The model variable used in the invoke operation step
	 * @return True if upgrade modifications made
	 * @throws PersistenceException 
	 */
	private boolean upgradeSteps(Set<Step> steps, VariableDeclaration modelVar) throws PersistenceException {
		Set<String> convertedStepIds = new HashSet<String>();
		boolean saveFlag = false;
		
	    variableDeclarations.clear();
	    statementBlocks.clear();
	    variableTexts.clear();
	    serviceLayerVariableTexts.clear();
	    variablePaths.clear();
	    constants.clear();

		// Copied into an indexed list so changeToInvokeOperationStep can replace the entry at x in
		// place.
		ArrayList<Step> temp = new ArrayList<Step>();
		temp.addAll(steps);

		// Collect the variables that need to be upgraded
		int len = temp.size();
		for (int x=0;x<len;x++) {
			Step step = temp.get(x);

			// Get target of dynamic step
			if(step instanceof DynamicStep) {
				// Dynamic wrappers are unwrapped so the instanceof checks below see the real step
				// type.
				step = (Step)((DynamicStep)step).getProxy();
			}
			else if(step instanceof DynamicContainerStep) {
				step = (Step)((DynamicContainerStep)step).getProxy();
			}
			if (step instanceof InvokeActionStep) {
			    //convert to invokeoperation step
			    saveFlag |= changeToInvokeOperationStep(x,temp,(InvokeActionStep)step);
			    //keep track of invokeaction steps we have converted
			    convertedStepIds.add(temp.get(x).getId());
			    continue;
			} else if (step instanceof CatchExceptionStep) {
				// Short-circuit: once saveFlag is true, this check is not called. The helpers only
				// report isLegacyScheme, so only the flag is affected.
				saveFlag = saveFlag || upgradeCatchExceptionStep((CatchExceptionStep) step);
			} else if (step instanceof ThrowExceptionStep) {
				saveFlag = saveFlag || upgradeThrowExceptionStep((ThrowExceptionStep) step);
			}
			Iterator<EObject> contentsIterator = step.eAllContents();
			while (contentsIterator.hasNext()) {
			    EObject current = contentsIterator.next();
			    //not interested in contents of invoke operation steps that were just converted from invoke action steps
			    if(isHandled(convertedStepIds,current)) {
			        continue;
			    }
			    // A non-null modelVar means the action belongs to a WebController operation. Its
			    // paths, texts and Groovy blocks are all rewritten under modelVar. Otherwise only
			    // Groovy content and constant proxies are collected.
			    if (modelVar!=null) {
				    //OPERATION
			        //aggregate variable paths for all steps
    				if (current instanceof VariablePath) {
    					addVariablePath((VariablePath)current);
    				}
    				else if (current instanceof VariableDeclaration) {
    					addVariableDeclaration((VariableDeclaration)current);
    				}
    				else if (	 current instanceof StatementBlock 
    						&&	 step.getLanguage() == Language.GROOVY) {
    					addStatementBlock((StatementBlock)current);
    				} 
    				else if (current instanceof VariableText ) {
    					addVariableText((VariableText)current);
    				}
			    } else {
			        //WEB ACTION
	                if (current instanceof StatementBlock && step.getLanguage()==Language.GROOVY) {       				   
	                    addStatementBlock((StatementBlock)current);
	                }
	                else if (current instanceof VariableText && step.getLanguage()==Language.GROOVY) {
	                    addServiceLayerVariableText((VariableText)current);
	                }
	                else if (current instanceof VariablePath) {
	                    VariablePath variablePath = (VariablePath)current;
	                    if (isConstantProxy(variablePath)) {
	                        constants.add(variablePath);
	                    }
	                }
			    }
			}
		}

		// Upgrade variables in statement blocks
		saveFlag |= upgradeStatementBlocks(modelVar, statementBlocks);
		
		// Upgrade variables paths
		saveFlag |= upgradeVariablePaths(modelVar, variablePaths);
		
		// Upgrade variable texts
		saveFlag |= upgradeVariableTexts(modelVar, variableTexts);
		
        // Regenerate variable paths in new service layer variable texts
        saveFlag |= regenerateVariablePaths(serviceLayerVariableTexts);                
                
        // Upgrade action constants
        saveFlag |= upgradeConstants(constants);
		
		return saveFlag;
	}
	
	/**
	 * Compares two steps to determine whether or not they are equal
	 * @param step first Step to compare.
	 * @param otherStep second step to compare.
	 * @return true if the steps are equal; false otherwise.
	 */
	private boolean doStepsMatch (Step step, Step otherStep) {
	    boolean match = false;
	    
	    // Either step being null gives false.
	    if (step != null && otherStep != null) {
	        match = step.getId().equals(otherStep.getId());
	    }
	    
	    return match;
	}
	
	/**
	 * True only for a path still attached to a container whose root is an unresolved Constant
	 * proxy.
	 */
	private boolean isConstantProxy(VariablePath variablePath) {
	    boolean constantProxyFlag = false;
	    
	    if (variablePath.eContainer()!=null) {
	        IVariablePathRoot root = variablePath.getRoot();            
	        constantProxyFlag = root instanceof Constant && root.eIsProxy(); 
	    }
	    
	    return constantProxyFlag;
	}
	
	private boolean upgradeConstants(Set<VariablePath> paths) {
	    boolean save = false;
	    for (VariablePath path : paths) {
	        if (isConstantProxy(path)) {
	            IVariablePathRoot root = path.getRoot();
                   
                // Loads, on demand, the resource named by the proxy URI without its fragment. The
                // fragment is then matched against the names of the Bean's Constant properties.
                URI uri = ((EObjectImpl)root).eProxyURI();
	            Resource resource = path.eResource().getResourceSet().getResource(uri.trimFragment(), true);
	            
	            // Throws if the loaded resource has no contents.
	            EObject contents = (EObject)resource.getContents().get(0);
	            if (contents instanceof Bean) {
	                for (Property property : ((Bean)contents).getProperties()) {
	                    if (property instanceof Constant) {
	                        // The first Constant with a matching name becomes the resolved root.
	                        // Paths with no match stay proxies and do not set save.
	                        if (property.getName().equals(uri.fragment())) {
	                            path.setRoot((Constant)property);
	                            save = true;
	                            break;
	                        }
	                    }
	                }
	            }
	        }
	    }
	    
	    return save;
	}
	
	/**
	 * Returns true if the current enclosing steps of the current element
	 * has already been handled
	 * @param handled Set of handled steps
	 * @param current Current element being handled
	 * @return True if the current element is already handled
	 */
	private boolean isHandled(Set<String> handled, EObject current) {
	    boolean isHandled = false;
	    
	    // Walks up the containment chain until a handled step id is found or the root is passed.
	    if (handled.size()>0) {
		    while (current!=null) {
		    	if (current instanceof Step && handled.contains(((Step)current).getId())) {
		    		isHandled = true;
		    		break;
		    	} else {
		    		current = (EObject)current.eContainer();
		    	}
		    }
	    }
	    
	    return isHandled;
	}
	
	private boolean upgradeCatchExceptionStep(CatchExceptionStep step) {
		List<ExceptionInfo> exceptionInfos = step.getExceptions();
		for(ExceptionInfo exceptionInfo : exceptionInfos) {
			// Only the first ExceptionAdapter decides the result; later entries are not examined.
			if (exceptionInfo.getException() instanceof ExceptionAdapter) {
				return ((ExceptionAdapter)exceptionInfo.getException()).isLegacyScheme();
			}
		}
		return false;
	}
	
	private boolean upgradeThrowExceptionStep(ThrowExceptionStep step) {
		if (step.getException() instanceof ExceptionAdapter) {
			return ((ExceptionAdapter)step.getException()).isLegacyScheme();
		}
		return false;
	}
	
	/**
	 * Upgrades the statement blocks
	 * @param modelVar The model variable used in the invoke operation step
	 * @param statementBlocks The culmination of all of the statement blocks to be upgraded
	 * @return True if upgrade modifications made
	 */
	private boolean upgradeStatementBlocks(VariableDeclaration modelVar, Set<StatementBlock> statementBlocks) {
		for (StatementBlock block : statementBlocks) {  
		    
			String originalText = block.getText();
			List<Object> originalDeclarations = new ArrayList<Object>(block.getDeclarations());
			List<Object> originalRelationships = new ArrayList<Object>(block.getRelationships());
			List<Object> originalFields = new ArrayList<Object>(block.getFields());
			try {
	    		if (modelVar!=null) {
					// Parse the declarations of the statement block
	    		    WebActionUpgradeDesignContextR62 pre62Context = new WebActionUpgradeDesignContextR62(StatementParser.getZenlevikElementAncestor(block), modelVar);
					StatementBlock preUpgradeCompleteBlock = StatementParser.parseExisting(pre62Context, block.getText(), block);			    					
                                        
                    printStatementBlockContent(preUpgradeCompleteBlock, true);
                    
                    List<ITypeHolder> declarations = new ArrayList<ITypeHolder>();
                    declarations.addAll(preUpgradeCompleteBlock.getDeclarations());
                    
                    // Loop through the block's declarations to rename them
					for (ITypeHolder d : declarations) {
					    String name = d.getName();
					    // Don't mess with the constant(s)
					    if (!StringUtils.startsWithIgnoreCase(name, "project.") && !(d.eContainer() instanceof Project)) {
						    // Rename single variable							
						    String newStatement = StatementParser.replaceVariable(block, name, modelVar.getName() + "." + name, null, pre62Context);
						    // Null means the text needed no change.
						    if (newStatement != null) {
						        block.setText(newStatement);	
						    }
					    }
					}			    					
	    		}
	    		
	    		// Clear relationships so that the block declarations can be reassigned.
	    		block.getDeclarations().clear();
	    		// Old links are cleared so they don't survive the rename. The text is then
	    		// reparsed with a plain DesignContext, without modelVar.
	    		block.getRelationships().clear();				
	    		block.getFields().clear();
	    		

	    		DesignContext upgradedDesignContext = new DesignContext(StatementParser.getZenlevikElementAncestor(block));

	    		// Reparse the statement and re-assign declarations
	    		StatementBlock newBlock = StatementParser.parseExisting(upgradedDesignContext, block.getText(), block);
	    		block.getDeclarations().addAll(newBlock.getDeclarations());
	    		block.getRelationships().addAll(newBlock.getRelationships());
	    		block.getFields().addAll(newBlock.getFields());
	    		
                printStatementBlockContent(block, false);    		
			} catch (Throwable t) {
	    		// Log what happened
	    		ZenlevikCorePlugin.logger().error("Error upgrading", t);
	    		// Put the block back as it was before this upgrade attempt
	    		block.setText(originalText);
	    		restoreList(block.getDeclarations(), originalDeclarations);
	    		restoreList(block.getRelationships(), originalRelationships);
	    		restoreList(block.getFields(), originalFields);
	    	}			
		}
		
		// Reports a change whenever any block was collected, regardless of errors.
		if (statementBlocks.size()>0) 
			return true;
		else
			return false;
	}
	
	/**
	 * Has no effect.
	 */
	private void printStatementBlockContent(StatementBlock block, boolean isBeforeUpgrade) {
	}
	
	@SuppressWarnings("unchecked")
	private static void restoreList(List<?> target, List<Object> saved) {
		target.clear();
		((List<Object>)target).addAll(saved);
	}
	
	/**
	 * Upgrades a variable path
	 * @param modelVar The model variable used in the invoke operation step
	 * @param paths The culmination of all of the variable paths to be upgraded
	 * @return True if upgrade modifications made
	 */
	private boolean upgradeVariablePaths(VariableDeclaration modelVar, Set<VariablePath> paths) {
		boolean save = false;
		for (VariablePath path : paths) {
			// Re-assign the model variable
			Property root = (Property)path.getRoot();
			//ignore root paths from constants
			if (root.eContainer()!=null && root!=modelVar && !(root.eContainer() instanceof Project)) {
				path.getOrderedRelationships().add(0, root);
				path.setRoot(modelVar);			
				save = true;
			}
		}
		return save;
	}

	/**
	 * Upgrades the text of a variable text 
	 * @param modelVar The model variable used in the invoke operation step
	 * @param variableTexts The culmination of all of the variable texts to be upgraded
	 * @return True if upgrade modifications made
	 */
	private boolean upgradeVariableTexts(VariableDeclaration modelVar,	Set<VariableText> variableTexts) {
		for (VariableText variableText : variableTexts) {
			// Rename variable variableText text
			variableText.setText(replaceStringVariablePaths(modelVar, variableText.getText()));
			regenerateVariablePaths(variableText);
		}
		
		if (variableTexts.size()>0) 
			return true;
		else
			return false;
	}
		
    /**
     * Re-generates variable paths from all of the variable texts.
     * @param variableTexts The variable texts to get variable paths from
     * @return True if upgrade modifications made
     */
    private boolean regenerateVariablePaths(Set<VariableText> variableTexts) {
        for (VariableText variableText : variableTexts) {
            regenerateVariablePaths(variableText);
        }
        
        if (variableTexts.size()>0) 
            return true;
        else
            return false;
    }
    
    private void regenerateVariablePaths(VariableText variableText) {
        DesignContext designContext = new DesignContext(StatementParser.getZenlevikElementAncestor(variableText));
        List<VariablePath> paths = VariableParser.parseVariablePaths(designContext, variableText.getText(), false);
        // The paths are fully replaced, not merged.
        variableText.getVariablePaths().clear();
        variableText.getVariablePaths().addAll(paths);    
    }
	
	/**
	 * Upgrades all of the text associated to the statement text that weren't fully parsed by the Statement Parser
	 * @param modelVar The model variable used in the invoke operation step
	 * @param text The text to have the statement text upgraded
	 * @return The text with all of the old variables renamed.
	 */
	private String replaceStringVariablePaths(VariableDeclaration modelVar,	String text) {
		// Null text stays null.
		if (text==null) return null;
		List<String> varNames = VariableParser.parseVariableNames(text, false);
		for (String varName : varNames) {
			// Unlike the statement block check, this prefix test is case-sensitive.
			if (!varName.startsWith("project.")) {   
				text = VariableParser.replaceVariableName(text, varName, modelVar.getName() + "." + varName); //$NON-NLS-1$
			}
		}
		
		return text;
	}
	
	/**
	 * Upgrades the invoke action step to the invoke operation step
	 * @param x The index of where the old invoke action step is currently located
	 * @param steps The set of steps that the old invoke action step belongs to
	 * @param invokeActionStep The invoke action step to be upgraded
	 * @return True if upgrade modifications made
	 * @throws PersistenceException 
	 */
	private boolean changeToInvokeOperationStep(int x, List<Step> steps, InvokeActionStep invokeActionStep) throws PersistenceException {
	    try {
    	    ZenlevikCorePlugin.debug("Upgrading Step: " + invokeActionStep.getName()); //$NON-NLS-1$
    		
    		// Without a target action or proxy URI, nothing is changed and false is returned.
    		if( invokeActionStep.getAction() == null || invokeActionStep.getAction().getProxyURI() == null) {
    		    return false;
    		}  
    
    		// Find the service operation that the invokeActionStep used on the old project. 
    		String proxyURI = invokeActionStep.getAction().getProxyURI().toString();		
    		ZenlevikServiceOperation operation = UpgradeReferenceCache.ACTION_OPERATION_INSTANCE.get(proxyURI);
    		if (operation == null) {
    		    // an action no operation replaced (one of several of an operation): left as it is
    		    return false;
    		}
    	    
    		InvokeOperationStep invokeOperationStep = StepUtils.createInvokeOperationStep(invokeActionStep.getName(), operation);
    		invokeOperationStep.getNextSteps().addAll(invokeActionStep.getNextSteps()); // Correct Next Step 
    		invokeOperationStep.setLanguage(Language.GROOVY);
    		// Removing and re-adding at the same index keeps the list size and position unchanged.
    		// The caller's fixed len stays valid, and temp.get(x) then returns the new step.
    		steps.remove(x);
    		steps.add(x, invokeOperationStep);
    		
    		// Map Inputs
    		VariableDeclaration invokeeVariable = (VariableDeclaration)operation.getInputs().get(0);
    		String inputExpression = invokeeVariable.getName();
    		
    		InputMapping inputMapping = StepUtils.createOperationInputMapping(inputExpression, invokeeVariable);
    		invokeOperationStep.getInputMappings().add(inputMapping);
    		
    		// Replace IDs
    		invokeOperationStep.setId(invokeActionStep.getId());
    		
    		// Replace all instances of the Invoke Action Step with the new Invoke Operation Step. 
    		
    		Step oldStep = (Step)EMFCommandUtils.convertProxyToDelegate(invokeActionStep);
    		// Computed while the old step is still in its parent. At the very end these links are
    		// moved from the old step to the new one.
    		List<Step> previousSteps = getPreviousSteps(steps, oldStep); // Retain these for next steps
    		
    		for (Step s : steps) {
    			if( s instanceof DynamicContainerStep ) {
    				Object proxy =((DynamicContainerStep)s).getProxy();
    				if(proxy instanceof CatchExceptionStep ) {
    					CatchExceptionStep ces = (CatchExceptionStep)proxy;
    					if(doStepsMatch(ces.getNoExceptionStep(), invokeOperationStep) ) {
    						ces.setNoExceptionStep(invokeOperationStep); 
    					}			
    					if( doStepsMatch(ces.getDefaultStep(), invokeOperationStep)) {
    						ces.setDefaultStep(invokeOperationStep);
    					}
    					
    					// Replace Old Invoke Action Step 
    					for (ExceptionInfo cei : ces.getExceptions()) {
    						if (doStepsMatch(cei.getBranchTargetStep(), invokeOperationStep) ) {
    							cei.setBranchTargetStep(invokeOperationStep);
    						}
    					}   					
    				}
    			} else if ( s instanceof DynamicStep ) {
    				Object proxy = ((DynamicStep)s).getProxy();
    				if(proxy instanceof DecisionStep ) {
        				DecisionStep ds = (DecisionStep)proxy;
    	    			if(doStepsMatch(ds.getYesStep(), invokeOperationStep) ) {
        					ds.setYesStep(invokeOperationStep); 
       					}					
    	    			if(doStepsMatch(ds.getNoStep(), invokeOperationStep) ) {
    						ds.setNoStep((invokeOperationStep)); 
    	    			}						
    				} else if (proxy instanceof DecisionRangeStep) {
    					DecisionRangeStep drs = (DecisionRangeStep)proxy;
    					for (DecisionRangeInfo dri : drs.getDecisions()) {
    						if (doStepsMatch(dri.getBranchTargetStep(), invokeOperationStep)) {
    							dri.setBranchTargetStep(invokeOperationStep);
    						}				
    					}
    					if (doStepsMatch(drs.getDefaultStep(), invokeOperationStep)) {
    						drs.setDefaultStep(invokeOperationStep);
    					}
    				}
    			}
    		}
    		
    		DiagramUtils diagramUtils = new DiagramUtils();
    		diagramUtils.replaceStepInDiagram(oldStep, (Step)EMFCommandUtils.convertProxyToDelegate(invokeOperationStep));
    		
    		// Only Action and ContainerStep parents get the step swapped. The start step id is
    		// read before removal, so the new step inherits the start role when ids match.
    		EObject parent = oldStep.eContainer();
    		String startStepId = null;
    		if(parent instanceof Action) {
    			Action parentAction = invokeActionStep.getParentAction();
    			startStepId = parentAction.getStartStep().getId();
    			parentAction.getSteps().remove(oldStep);	
    			parentAction.getSteps().add(invokeOperationStep);
    			if( invokeOperationStep.getId().equals(startStepId) ) {
       				parentAction.setStartStep(invokeOperationStep);
    			}
    		} else if( parent instanceof ContainerStep) {
    			ContainerStep parentContainer = (ContainerStep)parent;
    			startStepId = parentContainer.getStartStep().getId();
    			parentContainer.getSteps().remove(oldStep);
    			parentContainer.getSteps().add(invokeOperationStep);
       			if( invokeOperationStep.getId().equals(startStepId) ) {
       				parentContainer.setStartStep(invokeOperationStep);
    			}
    		}
    		Step newStep = (Step)EMFCommandUtils.convertProxyToDelegate(invokeOperationStep);
    		// Must run after the diagram and parent updates.
    		for (Step previous : previousSteps) {
    			previous.getNextSteps().remove(oldStep);
    		}
    		StepUtils.addToNextSteps(previousSteps, newStep); //Done last 
	    } catch (Throwable t) {
	    	ZenlevikCorePlugin.getPlugin().logError("Could not convert Invoke Action step to Invoke Operation Step.", t);
	    	return false;
	    }
		return true;
	}
		
	private void addVariableDeclaration(VariableDeclaration variableDeclaration) {
		variableDeclarations.add(variableDeclaration);
	}

	private void addStatementBlock(StatementBlock statementBlock) {
		statementBlocks.add(statementBlock);
	}
	
	private void addVariableText(VariableText variableText) {
		variableTexts.add(variableText);
	}
	
	private void addVariablePath(VariablePath variablePath) {
		variablePaths.add(variablePath);
	}
	
	private void addServiceLayerVariableText(VariableText variableText) {
	    serviceLayerVariableTexts.add(variableText);
	}
	
	/**
	 * Gets the model var used in the action
	 * @return The model var used in the operation
	 */
	private VariableDeclaration getModelVar(Action action) {		
		VariableDeclaration modelVariable = null;
		try {
			// Throws ClassCastException if the parent is not a ZenlevikServiceOperation, or
			// IndexOutOfBoundsException if it has no inputs. Both are logged and null is returned.
			ZenlevikServiceOperation operation = (ZenlevikServiceOperation)action.getIndexedParent();
			modelVariable = (VariableDeclaration)operation.getInputs().get(0);
		} catch (Exception exc) {
			ZenlevikCorePlugin.logger().error("Error finding action parent.",exc); //$NON-NLS-1$
		}
		return modelVariable;
	}
	
	// Finds the steps whose next steps contain the given step
	private List<Step> getPreviousSteps(List<Step> allSteps, Step step) {
		List<Step> previousSteps = new ArrayList<Step>();
		for (Step s : allSteps) {
			if (s.getNextSteps().contains(step)) previousSteps.add(s);
		} 
		
		return previousSteps;
	}
}
