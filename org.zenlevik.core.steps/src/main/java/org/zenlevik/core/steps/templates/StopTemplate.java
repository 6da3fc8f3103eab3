/*
 * Writes nothing: `generate` ignores its context and writer, so a stop step adds no code.
 */
package org.zenlevik.core.steps.templates;

import org.eclipse.jet.JET2Context;
import org.eclipse.jet.JET2Template;
import org.eclipse.jet.JET2Writer;

public class StopTemplate implements JET2Template {

  public StopTemplate() {
    super();
  }

  public void generate(JET2Context context, JET2Writer __out) {
  }
}
