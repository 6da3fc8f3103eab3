package org.zenlevik.integration.java.spring.upgrade.v63;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.zenlevik.core.ZenlevikCorePlugin;
import org.zenlevik.core.model.Core;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.IReference;
import org.zenlevik.core.model.IZenlevikElement;
import org.zenlevik.core.model.Language;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.ZenlevikModelFactory;
import org.zenlevik.core.model.action.Action;
import org.zenlevik.core.model.action.step.ContainerStep;
import org.zenlevik.core.model.action.step.Step;
import org.zenlevik.core.model.builders.ConstantBuilder;
import org.zenlevik.core.model.builders.OperationBuilder;
import org.zenlevik.core.model.persistence.PersistenceException;
import org.zenlevik.core.model.persistence.PersistenceManager;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.persistence.filesystem.URIReference;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.service.zenlevik.ZenlevikServiceOperation;
import org.zenlevik.core.model.util.DynamicContainerStep;
import org.zenlevik.core.model.util.DynamicStep;
import org.zenlevik.core.model.util.EMFCommandUtils;
import org.zenlevik.core.model.util.StepIterator;
import org.zenlevik.core.model.variable.Constant;
import org.zenlevik.core.model.variable.Output;
import org.zenlevik.core.model.variable.VariableDeclaration;
import org.zenlevik.core.model.variable.VariablePath;
import org.zenlevik.core.model.web.Conversation;
import org.zenlevik.core.steps.catchexception.CatchExceptionStep;
import org.zenlevik.core.steps.catchexception.ExceptionInfo;
import org.zenlevik.core.steps.decision.DecisionStep;
import org.zenlevik.core.steps.decisionrange.DecisionRangeInfo;
import org.zenlevik.core.steps.decisionrange.DecisionRangeStep;
import org.zenlevik.core.steps.invokeaction.InvokeActionStep;
import org.zenlevik.core.steps.invokeoperation.InputMapping;
import org.zenlevik.core.steps.invokeoperation.InvokeOperationStep;
import org.zenlevik.core.steps.invokeoperation.OutputMapping;
import org.zenlevik.core.steps.util.DiagramUtils;
import org.zenlevik.core.steps.util.StepUtils;

/**
 * Moves every action of an operation other than its entry point into a new
 * operation named after the action. Fixes up callers, references, etc.
 */
@SuppressWarnings({ "unchecked", "rawtypes" })
public class MultiActionUpgrader extends ContributingUpgrader_V63 {

	@Override
	public void preFacetInstallation(IProject iProject, IProgressMonitor monitor) throws CoreException {
		// When enabled, the whole pass runs on one shared resource set with per-thread query
		// caching. It is cleared first so nothing loaded earlier is reused. The finally block
		// switches both settings off again.
		if (SHARE_RESOURCE_SET) {
			PersistenceManager.getProvider().setSharedResourceSet(true);
			PersistenceManager.getProvider().setThreadLocalQueryCaching(true);
			PersistenceManager.getProvider().clearSharedResourceSet();
		}
		try {
			Project project = (Project) ReferenceAdapterUtils.getKey(iProject).dereference();
			List<Core> cores = PersistenceManager.getProvider().getSearchProvider()
					.findByProjectAndType(project, new ZenlevikType[] { CommonZenlevikTypes.SWOPERATION });
			// copy constants, input and output variables
			// copy connectors, steps and corresponding attributes
			// create new Operation Object with combination of all
			// inputs and created outputs, attach
			// existing actions entry point

			// first pass - copy actions to new operations
			Map<ICoreReference, ICoreReference> oldActionToNewActionMap = new HashMap<ICoreReference, ICoreReference>();
			// Counts action names across every operation in the project, not per operation. An
			// action name seen in an earlier operation therefore gets a prefixed name here.
			Map<String, Integer> duplicateNameMap = new HashMap<String, Integer>();
			for (Core core : cores) {
				if (core instanceof ZenlevikServiceOperation) {
					ZenlevikServiceOperation oldParentOperation = (ZenlevikServiceOperation) core;
					for (Action movingAction : new ArrayList<Action>(oldParentOperation.getActions())) {
						// The entry point action stays in its operation. Every other action is
						// moved into a new operation of its own.
						if (oldParentOperation.getEntryPoint().getReference().equals(movingAction.getReference())) {
							continue;
						}
						// Example: the first "Submit" keeps its name. A later "Submit" under
						// operation "billing" becomes "billing_Submit". Either is then
						// capitalized.
						String operationName = getOperationName(duplicateNameMap, oldParentOperation.getName(),
								movingAction.getName());
						OperationBuilder newOperationBuilder = (OperationBuilder) OperationBuilder.instance()
								.name(StringUtils.capitalize(operationName))
								.create(oldParentOperation.getParent());
						IReference oldActionReference = movingAction.getReference();
						movingAction.reParent(((ZenlevikServiceOperation) newOperationBuilder.get()).getReference());
						movingAction.save();
						// The old resource is deleted once the action is saved under its new
						// operation, unless the action is still stored in it. oldActionReference is
						// still used below as the map key and for the consumer search.
						if (!oldActionReference.getResource().equals(movingAction.getReference().getResource())) {
							oldActionReference.getResource().delete(false, monitor);
						}
						// This map accumulates over the whole loop. Consumers inside actions moved
						// earlier can then be redirected to their new location.
						oldActionToNewActionMap.put((ICoreReference) oldActionReference, movingAction.getReference());
						newOperationBuilder.entryPoint(movingAction);

						Map<EObject, EObject> movingVariables = new HashMap<EObject, EObject>();
						// copy inputs to inputs and ouputs
						// make new outputs for each old variable
						for (VariableDeclaration variable : oldParentOperation.getInputs()) {
							// Each old input becomes an input of the new operation. It also
							// becomes an output of the same name, unless its bean type is a
							// Conversation.
							VariableDeclaration newVar = (VariableDeclaration) newOperationBuilder.input()
									.copy(variable)
									.get();
							if (variable.getBeanType() == null
									|| (!(variable.getBeanType().getRawType() instanceof Conversation))) {
								newOperationBuilder.output(newVar.getName(), newVar);
							}
							// Maps each old declaration to its copy so the action's cross
							// references can be redirected below.
							movingVariables.put(variable, newVar);
						}

						// copy var into inputs and outputs
						for (VariableDeclaration variable : oldParentOperation.getVariables()) {
							// Each old local variable becomes an input, plus an output named with
							// an "Output" suffix. changeToInvokeOperationStep strips that suffix
							// to find the caller's variable.
							VariableDeclaration newVar = (VariableDeclaration) newOperationBuilder.input()
									.copy(variable)
									.get();
							newOperationBuilder.output(variable.getName() + "Output", newVar);
							movingVariables.put(variable, newVar);
						}
						// Constants are copied only as constants, never as inputs or outputs.
						for (Constant variable : oldParentOperation.getConstants()) {
							ConstantBuilder cb = (ConstantBuilder) newOperationBuilder.constant()
									.type(variable.getType())
									.name(variable.getName())
									.value(variable.getInitialValue().getValue());
							movingVariables.put(variable, (EObject) cb.get());
						}

						// Save the initial operation.
						newOperationBuilder.save();

						// Fix up references in action.
						Set<URI> saveThese = new HashSet<URI>();
						// Finds objects outside the action that it refers to, keyed by the
						// referenced object, with the settings that hold each reference.
						Map<EObject, Collection<EStructuralFeature.Setting>> externalCR = EcoreUtil.ExternalCrossReferencer.find(movingAction);
						for (Map.Entry<EObject, Collection<EStructuralFeature.Setting>> mapEntry : externalCR.entrySet()) {

							EObject provider = mapEntry.getKey();
							EObject newVar = movingVariables.get(provider);
							// only references to moved variables and constants are redirected
							if (newVar != null) {
								for (EStructuralFeature.Setting setting : externalCR.get(provider)) {
									Object value = setting.get(false);
									// A multi-valued feature is updated in place at the first
									// index holding the old object. A single value is replaced
									// outright.
									if (value instanceof List) {
										List list = (List) value;
										int i = list.indexOf(provider);
										if (i >= 0) {
											list.set(i, newVar);
										}
									} else {
										setting.set(newVar);
									}
									// Resources are collected in a set so each one is saved once,
									// after all settings are updated.
									saveThese.add(setting.getEObject().eResource().getURI());
								}
							}

						}

						// Save actions and contributions after reference update
						for (URI uri : saveThese) {
							// A failed save is logged and the remaining resources are still saved.
							try {
								Core consumer = URIReference.create(uri).getContainingCore().dereference();
								consumer.save();
							} catch (Exception e1) {
								ZenlevikCorePlugin.logger().error(e1);
							}
						}

						// 2nd pass - copy callers to new operations
						Iterator iterator = PersistenceManager.getProvider()
								.getSearchProvider()
								.findConsumers(oldActionReference, true)
								.iterator();
						while (iterator.hasNext()) {
							// Conditionally change backlinks to actions so
							// fragment id stays with the backlink.
							Object consumerReference = (IReference) iterator.next();
							ICoreReference consumedAction = ((IReference) consumerReference).getContainingCore();
							ICoreReference newAction = oldActionToNewActionMap.get(consumedAction);
							// The consumer sits inside an action moved earlier. Its reference is
							// rebuilt from the new action's URI, keeping the step fragment so it
							// resolves to the same step.
							if (newAction != null) {
								String stepFragment = ((URIReference) consumerReference).getURI().fragment();
								URI uri = URIReference.create(((Object) newAction).toString())
										.getURI()
										.appendFragment(stepFragment);
								consumerReference = URIReference.create(uri);
							}

							// Change InvokeActionSteps to InvokeOperationSteps
							IZenlevikElement e = ((IReference) consumerReference).dereference();
							if (e instanceof DynamicStep) {
								Object step = ((DynamicStep) e).getProxy();
								// Only invoke action steps are converted; other consumers are left
								// unchanged.
								if (step instanceof InvokeActionStep) {
									InvokeActionStep invokeActionStep = (InvokeActionStep) step;
									// The parent action is taken before conversion, because the
									// step is replaced inside it. It is saved afterwards if the
									// conversion succeeded.
									Action parentAction = (Action) invokeActionStep.getParentAction();
									if (changeToInvokeOperationStep(invokeActionStep,
											(ZenlevikServiceOperation) newOperationBuilder.get())) {
										parentAction.save();
									}
								}
							}
						}
					}
				}
			}
		} finally {
			if (SHARE_RESOURCE_SET) {
				PersistenceManager.getProvider().setSharedResourceSet(false);
				PersistenceManager.getProvider().setThreadLocalQueryCaching(false);
			}
		}
	}

	protected String getOperationName(Map<String, Integer> duplicateNameMap, String operationName, String actionName) {
		// get the mapping for duplicated names
		Integer duplicateCount = duplicateNameMap.get(actionName);
		// The first occurrence gets count 0 and each later one increments it. Example: the third
		// "Submit" has count 2 and is prefixed.
		if (duplicateCount == null) {
			duplicateCount = 0;
		} else {
			duplicateCount++;
		}
		duplicateNameMap.put(actionName, duplicateCount);

		// "DefaultAction" is always prefixed with the operation name, even on first use.
		if (duplicateCount > 0 || actionName.equals("DefaultAction")) {
			// rename duplicates to OperationName_ActionName
			actionName = operationName + "_" + actionName;
		}
		return actionName;
	}

	/**
	 * Change an invoke action step to an invoke operation step
	 * 
	 * This method changes the given InvokeActionStep to an InvokeOperationStep.
	 * The InvokeOperationStep inputs are filled based on the known service
	 * operation inputs. The InvokeOperationStep outputs are mapped to the
	 * action's variables and inputs by name, with a trailing "Output" removed.
	 * 
	 * The new InvokeOperationStep will be linked up to all steps and references
	 * previously pointing to the InvokeActionStep.
	 * 
	 * @param invokeActionStep
	 *            - the invoke action step to be converted
	 * @param operation
	 *            - the service operation to replace the action
	 * @return false if the invoke action step has no action, true otherwise
	 * @throws PersistenceException
	 */
	private boolean changeToInvokeOperationStep(InvokeActionStep invokeActionStep, ZenlevikServiceOperation operation)
			throws PersistenceException {
		Action action = invokeActionStep.getParentAction();
		try {
			// Nothing is converted when the step has no target action.
			if (invokeActionStep.getAction() == null) {
				return false;
			}

			InvokeOperationStep invokeOperationStep = StepUtils.createInvokeOperationStep(invokeActionStep.getName(),
					operation);
			// The new step keeps the old id. Every later doStepsMatch call compares by id, so
			// references to the old step match the new one.
			invokeOperationStep.setId(invokeActionStep.getId());
			invokeOperationStep.setLanguage(Language.GROOVY);
			invokeOperationStep.getNextSteps().addAll(invokeActionStep.getNextSteps());

			// set up the input and output declarations
			for (VariableDeclaration vd : operation.getInputs()) {
				InputMapping inputMapping = StepUtils.createOperationInputMapping(vd.getName(), vd);
				invokeOperationStep.getInputMappings().add(inputMapping);
			}

			// index variables for matching output declarations by name
			HashMap<String, VariableDeclaration> index = new HashMap<String, VariableDeclaration>();
			// Inputs are indexed after variables, so an input wins over a variable of the same
			// name.
			for (VariableDeclaration vd : action.getOperation().getVariables()) {
				index.put(vd.getName(), vd);
			}
			for (VariableDeclaration vd : action.getOperation().getInputs()) {
				index.put(vd.getName(), vd);
			}

			for (Output o : operation.getOutputs()) {
				// get the matching variable declaration
				VariableDeclaration vd = index.get(o.getName().replaceAll("Output$", ""));
				VariablePath path = (VariablePath) ZenlevikModelFactory.createInstance(VariablePath.class);
				path.setRoot(vd);
				OutputMapping outputMapping = StepUtils.createOperationOutputMapping(path, o);
				invokeOperationStep.getOutputMappings().add(outputMapping);
			}

			// Predecessors are gathered while they still point at the old step. They are linked to
			// the new step after the replacement.
			Step oldStep = (Step) EMFCommandUtils.convertProxyToDelegate(invokeActionStep);
			List<Step> previousSteps = getPreviousSteps(action, oldStep);
			new DiagramUtils().replaceStepInDiagram(oldStep, (Step) EMFCommandUtils.convertProxyToDelegate(invokeOperationStep));

			// fix up references to the step with respect to other steps
			StepIterator i = new StepIterator(action);
			while (i.hasNext()) {
				Step s = i.next();
				if (s.getId().equals(invokeActionStep.getId())) {
					// Start-step checks run before removal, while the old step is still in its
					// container.
					boolean replaceActionStartStep = doStepsMatch(action.getStartStep(), invokeActionStep);
					boolean replaceContainerStartStep = false;
					if (!replaceActionStartStep) {
						// if the action does not use this as its start step,
						// check to see if the container does
						if (invokeActionStep.eContainer() instanceof ContainerStep) {
							replaceContainerStartStep = doStepsMatch(((ContainerStep) invokeActionStep.eContainer())
									.getStartStep(), invokeActionStep);
						}
					}
					i.remove();
					// After insertion, the new step's container is the one whose start step is
					// updated below.
					i.add(invokeOperationStep);

					if (replaceActionStartStep) {
						action.setStartStep(invokeOperationStep);
					} else if (replaceContainerStartStep) {
						((ContainerStep) invokeOperationStep.eContainer())
								.setStartStep(invokeOperationStep);
					}
				} else if (s instanceof DynamicContainerStep) {
					// search for the step in a dynamic container step.
					Object proxy = ((DynamicContainerStep) s).getProxy();
					if (proxy instanceof CatchExceptionStep) {
						// update the next step for each relevant property if it
						// matches the invoke action step
						CatchExceptionStep ces = (CatchExceptionStep) proxy;
						// Matching against the new step works because it carries the old step's
						// id.
						if (doStepsMatch(ces.getNoExceptionStep(), invokeOperationStep)) {
							ces.setNoExceptionStep(invokeOperationStep);
						}
						if (doStepsMatch(ces.getDefaultStep(), invokeOperationStep)) {
							ces.setDefaultStep(invokeOperationStep);
						}
						for (ExceptionInfo cei : ces.getExceptions()) {
							if (doStepsMatch(cei.getBranchTargetStep(), invokeOperationStep)) {
								cei.setBranchTargetStep(invokeOperationStep);
							}
						}
					}
				} else if (s instanceof DynamicStep) {
					// search for the step in a dynamic step.
					Object proxy = ((DynamicStep) s).getProxy();
					if (proxy instanceof DecisionStep) {
						// update the next step for each relevant property if it
						// matches the invoke action step
						DecisionStep ds = (DecisionStep) proxy;
						if (doStepsMatch(ds.getYesStep(), invokeOperationStep)) {
							ds.setYesStep(invokeOperationStep);
						}
						if (doStepsMatch(ds.getNoStep(), invokeOperationStep)) {
							ds.setNoStep(invokeOperationStep);
						}
					} else if (proxy instanceof DecisionRangeStep) {
						// update the next step for each relevant property if it
						// matches the invoke action step
						DecisionRangeStep drs = (DecisionRangeStep) proxy;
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
			// The predecessors found earlier lead to the new step instead of the old one.
			Step newStep = (Step) EMFCommandUtils.convertProxyToDelegate(invokeOperationStep);
			for (Step previous : previousSteps) {
				previous.getNextSteps().remove(oldStep);
			}
			StepUtils.addToNextSteps(previousSteps, newStep);
		} catch (Throwable t) {
			// Any failure is only logged, and the parent action is not saved half converted.
			ZenlevikCorePlugin.getPlugin().logError("Could not convert Invoke Action step to Invoke Operation Step.", t);
			return false;
		}
		return true;
	}

	/**
	 * compare two steps by their id, return true if both are set and have
	 * equal ids
	 */
	private boolean doStepsMatch(Step step, Step otherStep) {
		boolean match = false;
		// A null on either side never matches.
		if (step != null && otherStep != null) {
			match = step.getId().equals(otherStep.getId());
		}
		return match;
	}

	/**
	 * iterate through all of the steps in this action and gather a list of
	 * previously defined steps as those having a transition to this step.
	 * 
	 * @param step
	 *            - step to use as the basis for determining existing steps
	 * @return previous steps
	 */
	private List<Step> getPreviousSteps(Action action, Step step) {
		List<Step> previousSteps = new ArrayList<Step>();
		StepIterator i = new StepIterator(action);

		while (i.hasNext()) {
			Step s = i.next();

			// add the steps that 'transition' into the given step.
			if (s.getNextSteps().contains(step)) {
				previousSteps.add(s);
			}
		}

		return previousSteps;
	}

}
