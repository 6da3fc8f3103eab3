/*
 * Lets the user pick one or more Spring bean definitions of a project from a filtered list. Each
 * fill of the list loads the definitions again through SpringUtils.getBeanDefinitions, using the
 * project and the current contextTypes, and hands every wrapper to the content provider. The
 * filter matches typed text against the bean name, with an empty pattern turned into a match-all
 * pattern. The list shows the bean name and the details pane shows the bean class and resource
 * description.
 */
package org.zenlevik.core.steps.invokespring;

import java.util.Comparator;
import java.util.Iterator;
import java.util.List;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.jface.dialogs.IDialogSettings;
import org.eclipse.jface.viewers.LabelProvider;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Control;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.ui.dialogs.FilteredItemsSelectionDialog;
import org.eclipse.ui.dialogs.SearchPattern;
import org.zenlevik.core.model.Project;
import org.zenlevik.core.ui.ZenlevikCoreUIPlugin;
import org.springframework.beans.factory.config.BeanDefinition;

/**
 * <p/>
 * Selection dialog for finding spring bean definitions.
 * </p>
 */
public class SpringBeanSelectionDialog extends FilteredItemsSelectionDialog {

    /**
     * Passed unchanged to SpringUtils whenever the items are loaded, so a value set through
     * setContextTypes applies to the next fill of the list.
     */
    private String contextTypes = "all";
    private Project project;

    /**
     * Constructor for this dialog.
     *
     * @param shell The parent shell.
     */
    public SpringBeanSelectionDialog(Shell shell, boolean multi, Project project) {
        super(shell, multi);
        this.project = project;
        setTitle("Select Spring Bean");
        // The details line shows class name and source resource, while the list line shows only
        // the bean name.
        setDetailsLabelProvider(new DetailsLabelProvider());
        setListLabelProvider(new NameLabelProvider());
    }

    // No extended content area.
    protected Control createExtendedContentArea(Composite parent) {
        return null;
    }

    protected ItemsFilter createFilter() {
        // Only the bean name is tested, so typing part of a class name or file name finds nothing.
        return new ItemsFilter(new ZenlevikSearchPattern()) {
            public boolean matchItem(Object item) {
                BeanDefinitionWrapper wrapper = (BeanDefinitionWrapper) item;
                return matches(wrapper.getBeanName());
            }

            // Every item is reported as still valid, so history entries are never dropped as
            // stale.
            public boolean isConsistentItem(Object item) {
                return true;
            }
        };
    }

    // treats a null or empty search pattern as a pattern that matches everything
    public class ZenlevikSearchPattern extends SearchPattern {
        public void setPattern(String stringPattern) {
            if ((stringPattern == null) || (stringPattern.equals(""))) {
                stringPattern = "*";
            }
            super.setPattern(stringPattern);
        }
    }

    protected void fillContentProvider(AbstractContentProvider contentProvider,
                                       ItemsFilter itemsFilter, IProgressMonitor progressMonitor) {

        // A total of -1 is IProgressMonitor.UNKNOWN, so the worked ticks below show activity but
        // no percentage.
        progressMonitor.beginTask("Searching...", -1); //$NON-NLS-1$

        //get items
        List<?> items = getItems(contentProvider, itemsFilter, progressMonitor);
        Iterator<?> i = items.iterator();
        while (i.hasNext()) {
            // The filter is passed along so the content provider can hold back items the current
            // pattern does not match.
            contentProvider.add(i.next(), itemsFilter);
            progressMonitor.worked(1);
        }
        progressMonitor.done();
    }

    protected List<?> getItems(AbstractContentProvider contentProvider, ItemsFilter itemsFilter, IProgressMonitor progressMonitor) {
        // The arguments are ignored; bean definitions are reread from the project's context files
        // with the current contextTypes on each call.
        return SpringUtils.getBeanDefinitions(project, contextTypes);
    }

    protected IDialogSettings getDialogSettings() {
        // The settings section is keyed by the runtime class name, so a subclass keeps its own
        // saved state.
        return ZenlevikCoreUIPlugin.getDefault().getDialogSettingsSection(getClass().getName());
    }

    // Displays the bean name
    private class NameLabelProvider extends LabelProvider {
        public String getText(Object item) {
            return item != null ? ((BeanDefinitionWrapper) item).getBeanName() : "";
        }
    }

    /**
     * Details text for a selected wrapper, built from its definition; after SpringUtils resolves a
     * targetBeanName this is the target's definition, not the proxy's.
     */
    private class DetailsLabelProvider extends LabelProvider {
        public String getText(Object item) {
            final StringBuilder buffer = new StringBuilder();
            final BeanDefinition beanDefinition = ((BeanDefinitionWrapper) item).getBeanDefinition();

            // The resource description is appended straight after the class name, and only when it
            // is non-null and non-empty.
            buffer.append(beanDefinition.getBeanClassName());
            if (beanDefinition.getResourceDescription() != null && beanDefinition.getResourceDescription().length() > 0) {
                buffer.append(beanDefinition.getResourceDescription());
            }

            return buffer.toString();
        }
    }

    /**
     * Return elements of Spring BeanDefinitionWrapper as names.
     */
    public String getElementName(Object item) {
        // Returns the same bean name the list shows.
        return ((BeanDefinitionWrapper) item).getBeanName();
    }

    protected Comparator<?> getItemsComparator() {
        return new BeanDefinitionWrapperComparator();
    }

    protected IStatus validateItem(Object item) {
        // Every item is accepted, so any listed bean can be selected.
        return Status.OK_STATUS;
    }

    public String getContextTypes() {
        return contextTypes;
    }

    public void setContextTypes(String ct) {
        contextTypes = ct;
    }

}
