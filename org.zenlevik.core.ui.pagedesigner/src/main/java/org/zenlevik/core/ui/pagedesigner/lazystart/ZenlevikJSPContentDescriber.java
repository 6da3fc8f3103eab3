/*
 * Classifies content for the platform's content-type system. describe reports every stream as
 * VALID without reading it, and getSupportedOptions returns null, so no description properties are
 * ever filled in.
 */
package org.zenlevik.core.ui.pagedesigner.lazystart;

import java.io.IOException;
import java.io.InputStream;

import org.eclipse.core.runtime.QualifiedName;
import org.eclipse.core.runtime.content.IContentDescriber;
import org.eclipse.core.runtime.content.IContentDescription;

public class ZenlevikJSPContentDescriber implements IContentDescriber {

	@Override
	public QualifiedName[] getSupportedOptions() {
		return null;
	}

	@Override
	public int describe(InputStream contents, IContentDescription description) throws IOException {
		return IContentDescriber.VALID;
	}

}
