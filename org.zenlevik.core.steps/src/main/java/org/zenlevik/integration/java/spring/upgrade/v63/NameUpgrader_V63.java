/*
 * Renames model elements of a project to their capitalized names through the Eclipse rename
 * refactoring and records each executed rename as an old and new dot-notation path.
 * preFacetInstallation gathers references in two groups, operations and named queries first and
 * then services, web controllers, conversations, data stores, data types and exceptions, and hands
 * each one whose name changes to renameReference. Failures leave the method as a CoreException.
 */
package org.zenlevik.integration.java.spring.upgrade.v63;

import java.util.Collection;

import org.eclipse.core.resources.IProject;
import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.ltk.core.refactoring.CheckConditionsOperation;
import org.eclipse.ltk.core.refactoring.CreateChangeOperation;
import org.eclipse.ltk.core.refactoring.PerformChangeOperation;
import org.eclipse.ltk.core.refactoring.RefactoringCore;
import org.eclipse.ltk.core.refactoring.participants.RenameRefactoring;
import org.eclipse.osgi.util.NLS;
import org.zenlevik.core.model.ICoreReference;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.model.persistence.ReferenceAdapterUtils;
import org.zenlevik.core.model.registry.CommonZenlevikTypes;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.ui.refactoring.rename.ZenlevikRenameInfo;
import org.zenlevik.core.ui.refactoring.rename.ZenlevikRenameProcessor;

/**
 * Capitalizes the names of operations, named queries, services, web
 * controllers, conversations, data stores, data types and exceptions, and
 * records the resulting path changes.
 */
public class NameUpgrader_V63 extends ContributingUpgrader_V63 {
	/**
	 * Renames every operation, query, service and bean whose name differs
	 * from its capitalized form.
	 * 
	 * @param iProject
	 *            to check.
	 */
	@Override
	public void preFacetInstallation(IProject iProject, IProgressMonitor monitor) throws CoreException {
		// Holds the current group's references; it is reassigned for the second group.
		Collection<ICoreReference> references = null;
		try {
			Project project = (Project) ReferenceAdapterUtils.getKey(iProject).dereference();
			references = project.getChildrenReferences(true, new ZenlevikType[] {
					CommonZenlevikTypes.SWOPERATION, CommonZenlevikTypes.NAMEDQUERY
			});
			for (ICoreReference reference : references) {
				String capName = getCapitalizedName(reference.getName());
				// Elements whose name already equals the getCapitalizedName result are skipped, so
				// no refactoring runs for them.
				if (!capName.equals(reference.getName())) {
					renameReference(reference, capName, monitor);
				}
			}

			// Upgraded bean and service names and references as well.
			references = project.getChildrenReferences(true, new ZenlevikType[] {
					CommonZenlevikTypes.SERVICE,
					CommonZenlevikTypes.WEBCONTROLLER,
					CommonZenlevikTypes.CONVERSATION,
					CommonZenlevikTypes.DATASTORE,
					CommonZenlevikTypes.DATATYPE,
					CommonZenlevikTypes.EXCEPTION
			});
			// The second group starts only after every rename in the first group has been run.
			for (ICoreReference reference : references) {
				String capName = getCapitalizedName(reference.getName());
				if (!capName.equals(reference.getName())) {
					renameReference(reference, capName, monitor);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();

			// A CoreException passes through unchanged; any other exception is wrapped in an ERROR
			// status whose message names the project and which keeps the cause.
			if (e instanceof CoreException) {
				throw (CoreException) e;
			}

			IStatus status = new Status(IStatus.ERROR, "org.zenlevik.integration.java.spring",
					NLS.bind(Messages.CorePackageUpgrader_UPGRADE_ERROR,
							iProject.getName()), e);
			throw new CoreException(status);
		}
	}

	protected void renameReference(ICoreReference sourceObject, String newName, IProgressMonitor monitor)
			throws CoreException {
		ZenlevikRenameInfo info = new ZenlevikRenameInfo(sourceObject);
		info.setNewName(newName);
		ZenlevikRenameProcessor processor = new ZenlevikRenameProcessor(info);
		processor.checkInitialConditions(monitor);
		RenameRefactoring refactor = new RenameRefactoring(processor);
		// Severity at which condition checking counts as failed; CreateChangeOperation uses it to
		// decide whether to build a change after the final conditions are checked.
		int threshold = RefactoringCore.getConditionCheckingFailedSeverity();
		CheckConditionsOperation checkCondition = new CheckConditionsOperation(refactor, CheckConditionsOperation.FINAL_CONDITIONS);
		CreateChangeOperation create = new CreateChangeOperation(checkCondition, threshold);
		PerformChangeOperation perform = new PerformChangeOperation(create);
		// Running the chain checks final conditions, creates the change and performs it, in that
		// order.
		perform.run(monitor);

		// The path change is recorded only when the change was executed; the old path comes from
		// the reference itself, the new one from the same reference with newName.
		if (perform.changeExecuted()) {
			trackDesignPathChange(getDotNotationPath(sourceObject).toString(),
					getDotNotationPath(sourceObject, newName).toString());
		}
	}

}
