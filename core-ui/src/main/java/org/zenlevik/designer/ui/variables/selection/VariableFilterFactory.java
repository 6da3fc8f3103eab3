package org.zenlevik.designer.ui.variables.selection;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.eclipse.jface.viewers.Viewer;
import org.zenlevik.core.model.data.Cardinality;
import org.zenlevik.core.model.data.DataType;
import org.zenlevik.core.model.registry.ZenlevikType;
import org.zenlevik.core.model.type.PrimitiveDataType;
import org.zenlevik.core.model.variable.VariablePath;

/**
 * The common variable filters, by kind of type and by cardinality.
 */
public class VariableFilterFactory
{
	private static final Set<String> TEXT = names("string", "text", "char", "character");
	private static final Set<String> NUMERIC = names("int", "integer", "long", "short", "byte", "float", "double", "decimal", "bigdecimal", "biginteger", "number");
	private static final Set<String> BOOLEAN = names("boolean");
	private static final Set<String> DATE = names("date", "time", "datetime", "timestamp", "calendar");
	private static final Set<String> BINARY = names("binary", "byte[]", "bytes", "blob", "file");
	private static final Set<String> MAP = names("map", "hashmap");

	private static Set<String> names(String... names)
	{
		return new HashSet<String>(Arrays.asList(names));
	}

	/**
	 * Selects elements whose type name is in the set, and elements that lead to such elements.
	 */
	private static class TypeNameFilter extends VariableTreeViewerFilter
	{
		private final Set<String>[] names;

		@SafeVarargs
		TypeNameFilter(Set<String>... names)
		{
			this.names = names;
		}

		boolean matches(Object element)
		{
			if (getType(element) instanceof PrimitiveDataType && Arrays.asList(names).contains(DATE))
			{
				return true;
			}
			String name = getTypeName(element);
			for (Set<String> set : names)
			{
				if (name != null && set.contains(name))
				{
					return true;
				}
			}
			return false;
		}

		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element)
		{
			return matches(element) || selectIfParent(viewer, parentElement, element);
		}
	}

	public static final VariableTreeViewerFilter EMPTY_FILTER = new VariableTreeViewerFilter();
	public static final VariableTreeViewerFilter SHOW_COLLECTIONS = new VariableCardinalityFilter(Cardinality.MANY);
	public static final VariableTreeViewerFilter HIDE_COLLECTIONS = new VariableCardinalityFilter(Cardinality.ONE);
	public static final VariableTreeViewerFilter ALL_TEXT = new TypeNameFilter(TEXT);
	public static final VariableTreeViewerFilter ALL_NUMERIC = new TypeNameFilter(NUMERIC);
	public static final VariableTreeViewerFilter PRIMITIVE_BOOLEAN = new TypeNameFilter(BOOLEAN);
	public static final VariableTreeViewerFilter ALL_DATE = new TypeNameFilter(DATE);
	public static final VariableTreeViewerFilter ALL_BINARY = new TypeNameFilter(BINARY);
	public static final VariableTreeViewerFilter PRIMITIVE_MAP = new TypeNameFilter(MAP);
	public static final VariableTreeViewerFilter ALL_PRIMITIVE = new TypeNameFilter(TEXT, NUMERIC, BOOLEAN, DATE, BINARY, MAP);

	/**
	 * Hides the variables of bean types (other than the primitive ones) and all below them.
	 */
	public static final VariableTreeViewerFilter EXCLUDE_COMPLEX_TYPES = new VariableTreeViewerFilter()
	{
		@Override
		public boolean select(Viewer viewer, Object parentElement, Object element)
		{
			return getBean(element) == null || ((TypeNameFilter) ALL_PRIMITIVE).matches(element);
		}
	};

	/**
	 * Hides what any of the filters selects for itself (not only as the way to elements below it):
	 * {ALL_BINARY, PRIMITIVE_MAP} hides the binary and map variables.
	 */
	public static VariableTreeViewerFilter getExclusiveFilter(final VariableTreeViewerFilter[] filters)
	{
		return new VariableTreeViewerFilter()
		{
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element)
			{
				for (VariableTreeViewerFilter filter : filters)
				{
					if (filter.select(viewer, parentElement, element) && !filter.selectIfParent(viewer, parentElement, element))
					{
						return false;
					}
				}
				return true;
			}
		};
	}

	public static VariableTreeViewerFilter getInclusiveFilter(VariableTreeViewerFilter[] filters)
	{
		return new VariableInclusiveFilter(filters);
	}

	public static VariableTreeViewerFilter getCollectionFilter(boolean showCollections)
	{
		return showCollections ? SHOW_COLLECTIONS : HIDE_COLLECTIONS;
	}

	/**
	 * Selects elements whose type is one of the data types (and those that lead to them).
	 */
	public static VariableTreeViewerFilter getComplexTypeFilter(final List<DataType> dataTypes)
	{
		return new VariableTreeViewerFilter()
		{
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element)
			{
				Object bean = getBean(element);
				return (bean != null && dataTypes.contains(bean)) || selectIfParent(viewer, parentElement, element);
			}
		};
	}

	/**
	 * Selects the elements of the same type as the end of the path.
	 */
	public static VariableTreeViewerFilter getVariablePathFilter(VariablePath path)
	{
		return path == null ? EMPTY_FILTER : new VariableTypeFilter(path.getEndType());
	}

	/**
	 * Selects elements of a model type.
	 */
	public static VariableTreeViewerFilter getZenlevikTypeFilter(final ZenlevikType type)
	{
		return new VariableTreeViewerFilter()
		{
			@Override
			public boolean select(Viewer viewer, Object parentElement, Object element)
			{
				return type == null || (element instanceof org.zenlevik.core.model.IZenlevikElement
						&& type.equals(((org.zenlevik.core.model.IZenlevikElement) element).getZenlevikType()))
						|| selectIfParent(viewer, parentElement, element);
			}
		};
	}

}
