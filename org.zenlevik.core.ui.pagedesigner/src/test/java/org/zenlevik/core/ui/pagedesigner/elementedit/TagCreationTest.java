/*
 * Creates tags the way a drop from the palette does: CreationData names the tag of the core
 * library, the prefix, the page model, a position in the container and the attributes the user
 * gave, and the tag creator of the element edit factory builds the element. The tests check
 * default attributes, generated ids, the numbering of nested iterators and that user values are
 * kept. One test drives the palette's drag source listener through SWT drag events built by
 * reflection.
 */
package org.zenlevik.core.ui.pagedesigner.elementedit;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Constructor;
import java.util.Collections;

import org.eclipse.draw2d.Figure;
import org.eclipse.draw2d.IFigure;
import org.eclipse.gef.EditPart;
import org.eclipse.gef.dnd.TemplateTransfer;
import org.eclipse.gef.editparts.AbstractGraphicalEditPart;
import org.eclipse.gef.palette.PaletteDrawer;
import org.eclipse.gef.palette.PaletteTemplateEntry;
import org.eclipse.gef.ui.parts.GraphicalViewerImpl;

import org.eclipse.jst.jsf.common.dom.TagIdentifier;
import org.eclipse.jst.jsf.core.internal.tld.TagIdentifierFactory;
import org.eclipse.jst.pagedesigner.dom.DOMPosition;
import org.eclipse.jst.pagedesigner.editors.SimpleGraphicalEditor;
import org.eclipse.jst.pagedesigner.editors.palette.TagCreationFactory;
import org.eclipse.jst.pagedesigner.itemcreation.CreationData;
import org.eclipse.swt.dnd.DND;
import org.eclipse.swt.dnd.DragSource;
import org.eclipse.swt.dnd.DragSourceEvent;
import org.eclipse.swt.widgets.Display;
import org.eclipse.swt.widgets.Event;
import org.eclipse.swt.widgets.Shell;
import org.eclipse.wst.xml.core.internal.provisional.document.IDOMModel;
import org.junit.jupiter.api.Test;
import org.w3c.dom.Element;
import org.zenlevik.core.ui.pagedesigner.Pages;

/**
 * A tag dropped from the palette is created through the element edit of the core tag library, whose
 * advisor runs the tag initializers; a drag from the palette carries the tag it started on.
 */
class TagCreationTest
{
	/**
	 * Must match the taglib URI of Pages.TAGLIB so the tags are looked up in the core library.
	 */
	private static final String URI = "http://www.skywaysoftware.com/taglibs/core";

	/**
	 * The position at offset 0 tells the creator which container the tag goes into; this method
	 * then appends the created element to that container.
	 */
	private Element create(IDOMModel model, String tagName, Element container)
	{
		TagIdentifier tagId = TagIdentifierFactory.createJSPTagWrapper(URI, tagName);
		CreationData data = new CreationData(tagId, "zenlevik", model, new DOMPosition(container, 0),
				Collections.<String, String> emptyMap());
		Element element = new ZenlevikElementEditFactory().createElementEdit(tagId).getTagCreator(tagId).createTag(data);
		container.appendChild(element);
		return element;
	}

	@Test
	void buttonGetsItsDefaultsAndAUniqueId()
	{
		IDOMModel model = Pages.parse("<zenlevik:form id=\"f\"></zenlevik:form>");
		Element button = create(model, "button", Pages.element(model, "zenlevik:form", 0));
		assertEquals("submit", button.getAttribute("type"));
		assertEquals("Submit", button.getAttribute("label"));
		// The id is "button_" plus six letters or digits, such as button_a1B2c3.
		assertTrue(button.getAttribute("id").matches("button_[a-zA-Z0-9]{6}"), button.getAttribute("id"));
		assertTrue(model.getStructuredDocument().get().contains("<zenlevik:button"));
	}

	@Test
	void nestedIteratorNumbersItsVariablesAndIdsInsideIteratorsCarryTheIndex()
	{
		// The outer iterator uses var "current" and varStatus "metadata", so the nested one gets
		// "current1" and "metadata1", and an input inside it gets an id carrying the index of both
		// loops.
		IDOMModel model = Pages.parse("<zenlevik:iterator var=\"current\" varStatus=\"metadata\"></zenlevik:iterator>");
		Element outer = Pages.element(model, "zenlevik:iterator", 0);
		Element inner = create(model, "iterator", outer);
		assertEquals("current1", inner.getAttribute("var"));
		assertEquals("metadata1", inner.getAttribute("varStatus"));
		assertEquals("1", inner.getAttribute("step"));
		Element input = create(model, "input", inner);
		assertEquals("text", input.getAttribute("type"));
		String id = input.getAttribute("id");
		assertTrue(id.startsWith("input_") && id.contains("${metadata.index}") && id.contains("${metadata1.index}"), id);
	}

	/**
	 * A bare edit part with an empty figure and no policies, only to put a palette model object
	 * into the viewer's selection.
	 */
	private static EditPart part(Object model)
	{
		EditPart part = new AbstractGraphicalEditPart()
		{
			protected IFigure createFigure()
			{
				return new Figure();
			}

			protected void createEditPolicies()
			{
			}
		};
		part.setModel(model);
		return part;
	}

	/**
	 * The entry is selected when the drag starts and the drawer when the data is asked for, so the
	 * listener must keep the entry from dragStart rather than read the selection again in
	 * dragSetData.
	 */
	@Test
	void paletteDragGivesTheTemplateItStartedWith() throws Exception
	{
		Shell shell = new Shell(Display.getDefault());
		GraphicalViewerImpl viewer = new GraphicalViewerImpl();
		viewer.createControl(shell);
		viewer.addDragSourceListener(new SimpleGraphicalEditor.PaletteDragSourceListener(viewer));
		PaletteDrawer drawer = new PaletteDrawer("HTML"); //$NON-NLS-1$
		PaletteTemplateEntry entry = new PaletteTemplateEntry("div", null, new TagCreationFactory(null, null, null), null, null); //$NON-NLS-1$
		viewer.select(part(entry));
		// Adding a drag source listener gives the viewer's control a DragSource, which SWT stores
		// under DND.DRAG_SOURCE_KEY.
		DragSource source = (DragSource) viewer.getControl().getData(DND.DRAG_SOURCE_KEY);
		// DNDEvent is not public, so it is made reflectively to build the DragSourceEvent; its
		// widget must be the drag source.
		Constructor<?> dndEvent = Class.forName("org.eclipse.swt.dnd.DNDEvent").getDeclaredConstructor(); //$NON-NLS-1$
		dndEvent.setAccessible(true);
		Event data = (Event) dndEvent.newInstance();
		data.widget = source;
		DragSourceEvent event = (DragSourceEvent) DragSourceEvent.class.getConstructors()[0].newInstance(data);
		// The template transfer type makes the listener answer with the entry's template.
		event.dataType = TemplateTransfer.getInstance().getSupportedTypes()[0];
		source.getDragListeners()[0].dragStart(event);
		// A press that gives the palette the focus selects the drawer that had it.
		viewer.select(part(drawer));
		source.getDragListeners()[0].dragSetData(event);
		assertEquals(entry.getTemplate(), event.data);
		shell.dispose();
	}

	@Test
	void initializerKeepsAValueTheUserGave()
	{
		// The user's target "_blank" survives creation while the initializer still adds ajax
		// "false".
		IDOMModel model = Pages.parse("");
		TagIdentifier tagId = TagIdentifierFactory.createJSPTagWrapper(URI, "loadurl");
		Element body = Pages.element(model, "body", 0);
		CreationData data = new CreationData(tagId, "zenlevik", model, new DOMPosition(body, 0),
				Collections.singletonMap("target", "_blank"));
		Element loadUrl = new ZenlevikElementEditFactory().createElementEdit(tagId).getTagCreator(tagId).createTag(data);
		assertEquals("_blank", loadUrl.getAttribute("target"));
		assertEquals("false", loadUrl.getAttribute("ajax"));
	}
}
