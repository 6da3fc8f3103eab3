/*
 * Answers an Eclipse property test with true only when the receiver is a URI editor input whose
 * file extension is "action"; any other receiver, method or argument gives false.
 */
package org.zenlevik.core.ui.actiondesigner.part;

import org.eclipse.core.expressions.PropertyTester;
import org.eclipse.emf.common.ui.URIEditorInput;

public class ZenlevikUriEditorInputTester extends PropertyTester
{
    public ZenlevikUriEditorInputTester()
    {}

    public boolean test(Object receiver, String method, Object[] args, Object expectedValue)
    {
        if(!(receiver instanceof URIEditorInput))
            return false;

        URIEditorInput editorInput = (URIEditorInput) receiver;
        // Calling equals on the literal means a URI without an extension, where fileExtension()
        // returns null, yields false instead of throwing.
        return "action".equals(editorInput.getURI().fileExtension());
    }
}
