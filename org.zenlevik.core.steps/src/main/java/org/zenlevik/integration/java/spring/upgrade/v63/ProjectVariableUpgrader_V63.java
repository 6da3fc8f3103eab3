/*
 * Moves a project's variables and constants into a new conversation before facet installation,
 * then points the project's web controllers and service operations at that conversation.
 * preFacetInstallation creates and saves the conversation and its ComponentBean, copying each
 * declaration and passing every old and new dot-notation path to trackDesignPathChange. It then
 * walks the project's controller and operation children, adding a 'project' variable to their
 * owners and reparsing the statement blocks, variable texts and variable paths that were rooted in
 * the project. Last, it clears the project's own declarations and saves it. When
 * SHARE_RESOURCE_SET is true, a shared resource set with thread-local query caching is switched on
 * for the whole run and switched off in a finally block.
 */
package org.zenlevik.integration.java.spring.upgrade.v63;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.resources.IResource;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.expr.design.StatementParser;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.context.DesignContext;
import org.zenlevik.core.model.context.VariableParser;
import org.zenlevik.core.model.extension.ModelExtensionFactory;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.PersistenceUtils;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.zenlevik.ZenlevikService;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.StatementBlock;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.variable.VariableText;
import org.zenlevik.core.model.variable.WebVariableDeclaration;
import org.zenlevik.core.model.web.ActionMapping;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.model.web.WebController;
import org.zenlevik.extension.java.spring.bean.ComponentBean;

/**
 * This migrates project variables to a conversation declaration.
 */
public class ProjectVariableUpgrader_V63 extends ContributingUpgrader_V63 {

    /**
     * Does nothing unless the project has at least one variable or constant. The update methods
     * select paths whose root lies in the project, so the project's declarations are cleared only
     * after every controller and operation has been handled.
     */
    @Override
    public void preFacetInstallation(IProject project, IProgressMonitor monitor) throws CoreException {
        // The shared set is cleared after being enabled, so models are loaded fresh for this run;
        // the finally block below turns both settings off again on success and on failure.
        if (SHARE_RESOURCE_SET) {
            PersistenceManager.getProvider().setSharedResourceSet(true);
            PersistenceManager.getProvider().setThreadLocalQueryCaching(true);
            PersistenceManager.getProvider().clearSharedResourceSet();
        }
        try {
            // does the project have variables or constants?
            Project proj = (Project) ReferenceAdapterUtils.getKey(project).dereference();
            if (proj.getVariables().size() > 0 || proj.getConstants().size() > 0) {
                
                // create custom conversation
                Conversation conversation = (Conversation) ZenlevikModelFactory.createInstance(CommonZenlevikTypes.CONVERSATION);
                // The conversation is named from the capitalized project name and is created under
                // the parent of the domain folder's resource, with that same name.
                conversation.setName(getCapitalizedName(proj.getName()));
                IResource resource = getDomainFolder(proj).getResource();
                PersistenceUtils.create(conversation, resource.getParent().getFullPath(), conversation.getName());

                // reuse 'proj' variables/constants
                for (VariableDeclaration var : proj.getVariables()) {
                    // Each variable's project path and conversation path are built with the same
                    // name, so only the prefix differs. Variables are rebuilt as
                    // WebVariableDeclaration, while constants below are deep-copied with
                    // EcoreUtil.copy, so the project's originals stay in place until cleared.
                    trackDesignPathChange(getVariableDotNotationPath(proj, var.getName()).toString(), getVariableDotNotationPath(conversation, var.getName()).toString());
                    conversation.getVariables().add(createWebVariable(var));
                }
                for (Constant cnst : proj.getConstants()) {
                    trackDesignPathChange(getVariableDotNotationPath(proj, cnst.getName()).toString(), getVariableDotNotationPath(conversation, cnst.getName()).toString());
                    conversation.getConstants().add((Constant) EcoreUtil.copy(cnst));
                }
                // The conversation is saved before its ComponentBean extension is fetched, and the
                // bean, named after the conversation, is saved on its own.
                conversation.save();
                ComponentBean cb = (ComponentBean) ModelExtensionFactory.getModelExtensionManager().getCoreExtensionByType(conversation, ComponentBean.class);
                cb.setBeanName(conversation.getName());
                cb.save();
                
                // reconnect all children to our project variable
                Collection<ICoreReference> references = proj.getChildrenReferences(true, new ZenlevikType[] { CommonZenlevikTypes.WEBCONTROLLER, CommonZenlevikTypes.SWOPERATION });
                // update controller and its children with the 'project' variable
                for (ICoreReference reference : references) {
                    // For an operation, the 'project' variable is added to its indexed parent
                    // before the operation is reparsed, and this happens whether or not the
                    // operation uses it. A controller gets the variable only inside
                    // updateControllerVariables, and only if one of its views references the
                    // project.
                    if (reference.getType().equals(CommonZenlevikTypes.SWOPERATION)) {
                        createProjectVariableReference(reference.getIndexedParent(), conversation);
                        updateOperationVariables(reference, proj, conversation);
                    } else if (reference.getType().equals(CommonZenlevikTypes.WEBCONTROLLER)) {
                        updateControllerVariables(reference, proj, conversation);
                    }
                }
                
                // remove all 'project' variables/constants;
                proj.getVariables().clear();
                proj.getConstants().clear();
                proj.save();
                
            }
        } catch (Exception e) {
            // The stack trace is printed in every case. A CoreException is rethrown unchanged, and
            // any other exception is wrapped in an ERROR status whose message is bound to the
            // project name.
            e.printStackTrace();
            if (e instanceof CoreException) {
                throw (CoreException) e;
            }
            IStatus status = new Status(IStatus.ERROR, "org.zenlevik.integration.java.spring", NLS.bind(Messages.CorePackageUpgrader_UPGRADE_ERROR, project.getName()), e);
            throw new CoreException(status);
        } finally {
            if (SHARE_RESOURCE_SET) {
                PersistenceManager.getProvider().setSharedResourceSet(false);
                PersistenceManager.getProvider().setThreadLocalQueryCaching(false);
            }
        }
    }

    /** Adds the 'project' variable reference to the core reference. */
    protected void createProjectVariableReference(ICoreReference reference, Conversation conversation) throws CoreException {
        // Only ZenlevikService and WebController owners are handled, and any other core is left
        // alone. The check on the name 'project' keeps several operations of one service from
        // adding duplicates, and the core is saved only when a variable is added. The variable's
        // type is the conversation's bean type.
        Core core = reference.dereference();
        if (core instanceof ZenlevikService) {
            if (!hasProjectVariable(((ZenlevikService) core).getVariables())) {
                VariableDeclaration v = (VariableDeclaration) ZenlevikModelFactory.createInstance(VariableDeclaration.class);
                v.setName("project");
                v.setDataType(conversation.getBeanType());
                ((ZenlevikService) core).getVariables().add(v);
                core.save();
            }
        } else if (core instanceof WebController) {
            if (!hasProjectVariable(((WebController) core).getVariables())) {
                // The controller variant is a WebVariableDeclaration marked public, while the
                // service variant is a plain declaration.
                WebVariableDeclaration v = (WebVariableDeclaration) ZenlevikModelFactory.createInstance(WebVariableDeclaration.class);
                v.setName("project");
                v.setDataType(conversation.getBeanType());
                v.setPublic(true);
                ((WebController) core).getVariables().add(v);
                core.save();
            }
        }
    }

    /**
     * Delegates to the reference overload through the core's reference.
     */
    protected StringBuilder getVariableDotNotationPath(Core core, String name) {
        return getVariableDotNotationPath(core.getReference(), name);
    }

    /**
     * The parent's dot path and the name are joined by a dot unless the path is empty. For
     * example, "a.b" and "x" give "a.b.x", while an empty path and "x" give just "x".
     */
    protected StringBuilder getVariableDotNotationPath(ICoreReference parent, String name) {
        StringBuilder path = getDotNotationPath(parent);
        if (path.length() > 0) {
            path.append(".");
        }
        path.append(name);
        return path;
    }

    /** Updates all operation actions that reference the project variable. */
    protected void updateOperationVariables(ICoreReference reference, Project project, Conversation conversation) throws CoreException {
        // The reference must resolve to a ZenlevikServiceOperation, or the cast fails.
        ZenlevikServiceOperation operation = (ZenlevikServiceOperation) reference.dereference();

        // The sets gather everything to rewrite. actionRefs tracks which actions are already
        // recorded, by reference, so each action is added to actions at most once.
        Set<StatementBlock> statementBlocks = new HashSet<StatementBlock>();
        Set<VariablePath> variablePaths = new HashSet<VariablePath>();
        Set<VariableText> variableTexts = new HashSet<VariableText>();
        Set<Action> actions = new HashSet<Action>();
        Set<ICoreReference> actionRefs = new HashSet<ICoreReference>();
        // step 1: find all step references
        for (Action action : operation.getActions()) {
            // Every descendant of each action is walked, and for each Step its descendants are
            // walked again. A step nested inside another step is seen twice, and the sets absorb
            // the repeats.
            TreeIterator<EObject> iterator = action.eAllContents();
            while (iterator.hasNext()) {
                Object content = iterator.next();
                // look for steps
                if (content instanceof Step) {
                    Step step = (Step) content;
                    Iterator<EObject> it = step.eAllContents();
                    while (it.hasNext()) {
                        EObject stepContent = it.next();
                        // collect text
                        if (stepContent instanceof VariableText) {
                            VariableText text = (VariableText) stepContent;
                            // get attributes that reference the 'project' variable
                            for (VariablePath path : text.getVariablePaths()) {
                                // A text is kept as soon as one of its paths has a root whose
                                // containing core is the project, and the rest are skipped because
                                // the whole text is reparsed later.
                                if (path.getRoot().getReference().getContainingCore().equals(project.getReference())) {
                                    variableTexts.add(text);
                                    if (!actionRefs.contains(action.getReference())) {
                                        actionRefs.add(action.getReference());
                                        actions.add(action);
                                    }
                                    break;
                                }
                            }
                            // collect paths
                        } else if (stepContent instanceof VariablePath) {
                            VariablePath path = (VariablePath) stepContent;
                            if (path.getRoot().getReference().getContainingCore().equals(project.getReference())) {
                                variablePaths.add(path);
                                if (!actionRefs.contains(action.getReference())) {
                                    actionRefs.add(action.getReference());
                                    actions.add(action);
                                }
                            }
                            // look for statement blocks that contain 'project'
                        } else if (stepContent instanceof StatementBlock && step.getLanguage() == Language.GROOVY) {
                            StatementBlock block = (StatementBlock) stepContent;
                            if (StringUtils.contains(block.getText(), "project.")) {
                                statementBlocks.add(block);
                                if (!actionRefs.contains(action.getReference())) {
                                    actionRefs.add(action.getReference());
                                    actions.add(action);
                                }
                            }
                        }
                    }
                }
            }
        }
        // If nothing matched, nothing is reparsed or saved.
        if (statementBlocks.size() > 0 || variablePaths.size() > 0 || variableTexts.size() > 0) {
            // step 2: update all statement blocks
            for (StatementBlock block : statementBlocks) {
                // reparse statement blocks
                block.getDeclarations().clear();
                block.getRelationships().clear();
                block.getFields().clear();
                DesignContext context = new DesignContext(operation);
                StatementBlock upgradedBlock = StatementParser.parseExisting(context, block.getText(), block);
                block.getDeclarations().addAll(upgradedBlock.getDeclarations());
                block.getRelationships().addAll(upgradedBlock.getRelationships());
                block.getFields().addAll(upgradedBlock.getFields());
            }
            // step 3: update all variable text paths
            for (VariableText text : variableTexts) {
                DesignContext context = new DesignContext(operation);
                // The reparsed paths replace the text's paths and join variablePaths, so step 4
                // processes them too. The replaced paths lose their container and are skipped
                // there.
                List<VariablePath> paths = VariableParser.parseVariablePaths(context, text.getText(), false);
                // add the upgraded paths to 'variablePaths'
                text.getVariablePaths().clear();
                text.getVariablePaths().addAll(paths);
                variablePaths.addAll(paths);
            }
            // step 4: update all variable paths
            StringBuilder path = new StringBuilder();
            for (VariablePath oldPath : variablePaths) {
                // any paths that have been deleted will be detached, skip them
                if (oldPath.eContainer() == null) {
                    continue;
                }
                // parse the path
                path.setLength(0);
                path.append("${").append(oldPath.getDisplayString()).append("}");
                DesignContext context = new DesignContext(operation);
                VariablePath upgradedPath = VariableParser.parseVariablePath(context, path.toString());
                // copy the variable path properties
                oldPath.setRoot(upgradedPath.getRoot());
                oldPath.getOrderedRelationships().clear();
                oldPath.getOrderedRelationships().addAll(upgradedPath.getOrderedRelationships());
                // The old leaf is unset when the new parse has none, so a stale leaf does not
                // remain.
                if (upgradedPath.isSetLeaf()) {
                    oldPath.setLeaf(upgradedPath.getLeaf());
                } else {
                    oldPath.unsetLeaf();
                }
            }
            // step 5: update all modified actions
            for (Action action : actions) {
                // Only actions in which something matched are saved, followed by the operation.
                action.save();
            }
            operation.save();
        }
    }

    /** Returns TRUE if a variable with the name equal to 'project' exists in the list. */
    protected boolean hasProjectVariable(List<? extends VariableDeclaration> variables) {
        for (VariableDeclaration var : variables) {
            // StringUtils.equals is null-tolerant, so a declaration with a null name never
            // matches. An empty list returns false.
            if (StringUtils.equals(var.getName(), "project")) {
                return true;
            }
        }
        return false;
    }

    /** Updates all WebController views that reference the project variable. */
    protected void updateControllerVariables(ICoreReference reference, Project project, Conversation conversation) throws CoreException {
        // The reference must resolve to a WebController, or the cast fails.
        WebController controller = (WebController) reference.dereference();

        Set<VariableText> variableTexts = new HashSet<VariableText>();
        // step 1: find all variable text references
        for (ActionMapping mapping : controller.getActionMappings()) {
            // Each mapping's view and binding error view are checked separately, each guarded
            // against null. A view matched more than once is held once by the set, and the first
            // matching path is enough.
            if (mapping.getView() != null) {
                // get attributes that reference the 'project' variable
                for (VariablePath path : mapping.getView().getVariablePaths()) {
                    if (path.getRoot().getReference().getContainingCore().equals(project.getReference())) {
                        variableTexts.add(mapping.getView());
                        break;
                    }
                }
            }
            if (mapping.getBindingErrorView() != null) {
                // get attributes that reference the 'project' variable
                for (VariablePath path : mapping.getBindingErrorView().getVariablePaths()) {
                    if (path.getRoot().getReference().getContainingCore().equals(project.getReference())) {
                        variableTexts.add(mapping.getBindingErrorView());
                        break;
                    }
                }
            }
        }

        if (variableTexts.size() > 0) {
            // Unlike operations, the 'project' variable is added here only when at least one view
            // matched, and before any view is reparsed.
            createProjectVariableReference(reference, conversation);
            // step 2: update all variable text references
            for (VariableText text : variableTexts) {
                DesignContext context = new DesignContext(controller);
                // reparse variable text
                List<VariablePath> paths = VariableParser.parseVariablePaths(context, text.getText(), false);
                text.getVariablePaths().clear();
                text.getVariablePaths().addAll(paths);
            }
            controller.save();
        }
    }

    /** Converts a VariableDeclaration to WebVariableDeclaration. */
    protected WebVariableDeclaration createWebVariable(final VariableDeclaration var) {
        // Copies exactly seven properties: name, data type, collection flag, collection type,
        // initial value, description and visibility. The public flag is not set here, unlike the
        // 'project' variable in createProjectVariableReference.
        WebVariableDeclaration newVar = (WebVariableDeclaration) ZenlevikModelFactory.createInstance(WebVariableDeclaration.class);
        newVar.setName(var.getName());
        newVar.setDataType(var.getDataType());
        newVar.setCollection(var.isCollection());
        newVar.setCollectionType(var.getCollectionType());
        newVar.setInitialValue(var.getInitialValue());
        newVar.setDescription(var.getDescription());
        newVar.setVisibility(var.getVisibility());
        return newVar;
    }
}
