package org.zenlevik.core.ui.actiondesigner.preferences;

import org.eclipse.draw2d.ColorConstants;
import org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage;
import org.eclipse.jface.action.Action;
import org.eclipse.jface.preference.BooleanFieldEditor;
import org.eclipse.jface.preference.ColorFieldEditor;
import org.eclipse.jface.preference.IPreferenceStore;
import org.eclipse.jface.preference.IntegerFieldEditor;
import org.eclipse.jface.preference.PreferenceConverter;
import org.eclipse.swt.SWT;
import org.eclipse.swt.accessibility.AccessibleAdapter;
import org.eclipse.swt.accessibility.AccessibleEvent;
import org.eclipse.swt.layout.GridData;
import org.eclipse.swt.layout.GridLayout;
import org.eclipse.swt.widgets.Composite;
import org.eclipse.swt.widgets.Group;
import org.zenlevik.core.ui.actiondesigner.ActionDesignerPlugin;

/**
 * A preference page that provides controls to set how the start step is
 * decorated in the action diagram.
 */
public class StartStepPreferencePage
	extends AbstractPreferencePage {

	/** An editor for specifying the border color for start activities */
	private ColorFieldEditor borderColorEditor = null;

	/** An editor for specifying the border width for start activities */
	private IntegerFieldEditor borderWidthEditor = null;

	/** An editor for choose if use default image instead border */
	private BooleanFieldEditor showImage = null;

	/** An editor for choose if draw border around start activity */
	private BooleanFieldEditor showBorder = null;

	/**
	 * Creates a new instance of {@link StartStepPreferencePage}
	 */
	public StartStepPreferencePage() {
		super();
		// initDefaults must be applied to this same store, or Restore Defaults shows no values.
		setPreferenceStore( ActionDesignerPlugin.getDefault().getPreferenceStore() );
	}

	/**
	 * @param parent
	 * @see org.eclipse.gmf.runtime.common.ui.preferences.AbstractPreferencePage#addFields(org.eclipse.swt.widgets.Composite)
	 */
	@Override
	protected void addFields(final Composite parent) {
		Composite main = createPageLayout( parent );
		createFontAndColorGroup( main );
	}

	/**
	 * Creates layout for main panel
	 * 
	 * @param parent parent {@link Composite} for the main panel
	 * @return created main panel
	 */
	protected Composite createPageLayout(final Composite parent) {
		Composite main = new Composite( parent, SWT.NONE );
		main.setLayout( new GridLayout() );
		main.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
		return main;
	}

	/**
	 * Creates group for the Font and Color preferences
	 * 
	 * @param parent parent {@link Composite} for the group
	 * @return created group
	 */
	protected Composite createFontAndColorGroup(final Composite parent) {
		Group group = new Group( parent, SWT.NONE );
		group.setLayoutData( new GridData( GridData.FILL_HORIZONTAL ) );
		// The group has three columns, and the inner composite spans all three, so the fields use
		// the composite's own columns.
		group.setLayout( new GridLayout( 3, false ) );

		Composite composite = new Composite( group, SWT.NONE );
		GridLayout gridLayout = new GridLayout( 2, false );
		composite.setLayout( gridLayout );
		GridData gridData = new GridData( GridData.FILL_HORIZONTAL );
		gridData.grabExcessHorizontalSpace = true;
		gridData.horizontalSpan = 3;
		composite.setLayoutData( gridData );

		group.setText( Messages.StartStepPreferencePage_decorationGroup );
		addFontAndColorFields( composite );
		GridLayout layout = new GridLayout();
		layout.numColumns = 2;
		layout.marginWidth = 0;
		layout.marginHeight = 0;
		layout.horizontalSpacing = 8;
		// Replaces the layout set above once the fields exist: two columns, no margins and 8-pixel
		// horizontal spacing.
		composite.setLayout( layout );
		return group;
	}

	/**
	 * Adds fields for the Font and Color group to the gived composite
	 * 
	 * @param composite parent {@link Composite} to attach fields to
	 */
	protected void addFontAndColorFields(final Composite composite) {

		// Fields appear on the page in the order they are added here.
		showImage =
			new BooleanFieldEditor(
				ActionPreferenceConstants.PREFERENCE_START_SHOW_IMAGE,
				Messages.StartStepPreferencePage_decorateStartStepWithImage,
				composite );
		addField( showImage );

		showBorder =
			new BooleanFieldEditor(
				ActionPreferenceConstants.PREFERENCE_START_SHOW_BORDER,
				Messages.StartStepPreferencePage_decorateStartStepWithBorder,
				composite );
		addField( showBorder );

		borderColorEditor =
			new ColorFieldEditor(
				ActionPreferenceConstants.PREFERENCE_START_BORDER_COLOR,
				Messages.StartStepPreferencePage_colorLabel,
				composite );
		addField( borderColorEditor );

		// The color button has no text of its own, so screen readers are given the field label
		// with mnemonics removed. For example, "&Color:" is read as "Color:".
		borderColorEditor.getColorSelector().getButton().getAccessible()
			.addAccessibleListener(
			new AccessibleAdapter() {

				@Override
				public void getName(final AccessibleEvent e) {
					String name = borderColorEditor.getLabelText();
					name = Action.removeMnemonics( name );
					e.result = name;
				}
			} );

		borderWidthEditor =
			new IntegerFieldEditor(
				ActionPreferenceConstants.PREFERENCE_START_BORDER_WIDTH,
				Messages.StartStepPreferencePage_widthLabel,
				composite );
		addField( borderWidthEditor );
	}

	/**
	 * Initializes preference store with the default values.
	 * 
	 * @param store {@link IPreferenceStore} to initialize
	 */
	public static void initDefaults(IPreferenceStore store) {
		// Defaults are both decorations on, a dark green border and a border width of 3. These
		// keys must match the ones the field editors use.
		PreferenceConverter.setDefault( store, ActionPreferenceConstants.PREFERENCE_START_BORDER_COLOR,
			ColorConstants.darkGreen.getRGB() );
		store.setDefault( ActionPreferenceConstants.PREFERENCE_START_SHOW_IMAGE, true );
		store.setDefault( ActionPreferenceConstants.PREFERENCE_START_SHOW_BORDER, true );
		store.setDefault( ActionPreferenceConstants.PREFERENCE_START_BORDER_WIDTH, 3 );
	}

	/**
	 * This page registers no help context.
	 */
	@Override
	protected void initHelp() {
		/* empty */
	}

	/**
	 * @return the editor for the start step border color
	 */
	protected ColorFieldEditor getBorderColorEditor() {
		return borderColorEditor;
	}
}
