/*
 * Fixed set of type identifiers for the core model, each a ZenlevikType pairing a dotted id with a
 * descriptor. Because ZenlevikType equality and hashing go by id alone, any other ZenlevikType
 * built with one of these ids equals the matching constant. Of the seventeen constants, only
 * ACTION has a descriptor with a file extension; every other one passes null.
 */
package org.zenlevik.core.model.registry;

/**
 * The types of the core model.
 */
public final class CommonZenlevikTypes
{
	/**
	 * Its extension, action, is what ZenlevikTypeDescriptor records as the file extension for
	 * objects of this type; none of the constants below has one.
	 */
	public static final ZenlevikType ACTION = new ZenlevikType("org.zenlevik.core.action", new ZenlevikTypeDescriptor("action"));

	/**
	 * A null extension marks, as ZenlevikTypeDescriptor describes it, a type whose objects live
	 * inside another object's file.
	 */
	public static final ZenlevikType ACTIONMAPPING = new ZenlevikType("org.zenlevik.core.actionmapping", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType CONVERSATION = new ZenlevikType("org.zenlevik.core.conversation", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType DATAOBJECT = new ZenlevikType("org.zenlevik.core.dataobject", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType DATASTORE = new ZenlevikType("org.zenlevik.core.datastore", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType DATATYPE = new ZenlevikType("org.zenlevik.core.datatype", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType EXCEPTION = new ZenlevikType("org.zenlevik.core.exception", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType NAMEDQUERY = new ZenlevikType("org.zenlevik.core.namedquery", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType PROJECT = new ZenlevikType("org.zenlevik.core.project", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType SERVICE = new ZenlevikType("org.zenlevik.core.service", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType STATEMENTBLOCK = new ZenlevikType("org.zenlevik.core.statementblock", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType SWOPERATION = new ZenlevikType("org.zenlevik.core.swoperation", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType VARIABLEPATH = new ZenlevikType("org.zenlevik.core.variablepath", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType VARIABLETEXT = new ZenlevikType("org.zenlevik.core.variabletext", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType WEBACTION = new ZenlevikType("org.zenlevik.core.webaction", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType WEBCONTROLLER = new ZenlevikType("org.zenlevik.core.webcontroller", new ZenlevikTypeDescriptor(null));

	public static final ZenlevikType WEBEVENT = new ZenlevikType("org.zenlevik.core.webevent", new ZenlevikTypeDescriptor(null));

	/**
	 * Private, so the class serves only as a holder of constants.
	 */
	private CommonZenlevikTypes()
	{
	}
}
