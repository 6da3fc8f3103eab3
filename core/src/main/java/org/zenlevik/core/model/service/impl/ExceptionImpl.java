/*
 * Concrete exception element; adds no members to what CoreImpl provides.
 */
package org.zenlevik.core.model.service.impl;

import org.zenlevik.core.model.impl.CoreImpl;
import org.zenlevik.core.model.service.Exception;

public class ExceptionImpl extends CoreImpl implements Exception
{
}
