/*
 * Accepts an object only when transformSelection turns it into a SendEmailStep; any other result,
 * null included, is rejected.
 */
package org.zenlevik.core.steps.sendemail;

import org.zenlevik.core.ui.actiondesigner.sheet.AbstractFilter;

public class SendEmailFilter extends AbstractFilter
{
    @Override
    public boolean select(Object toTest)
    {
        return transformSelection(toTest) instanceof SendEmailStep;
    }
}
