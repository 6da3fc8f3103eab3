/*
 * Wraps an element type so it can carry its own display name, connection info and
 * ConnectionProvider, forwarding the other type queries to the wrapped type. Equality and hashing
 * use only the wrapped type and the display name. Two wrappers of one type with different names
 * are therefore distinct, and changing the connection info or provider never changes equality.
 */
package org.zenlevik.core.ui.actiondesigner.custom;

import java.net.URL;

import org.eclipse.core.runtime.Assert;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.gmf.runtime.common.core.command.ICommand;
import org.eclipse.gmf.runtime.emf.type.core.IElementType;
import org.eclipse.gmf.runtime.emf.type.core.IHintedType;
import org.eclipse.gmf.runtime.emf.type.core.edithelper.IEditHelper;
import org.eclipse.gmf.runtime.emf.type.core.requests.IEditCommandRequest;
import org.zenlevik.core.ui.actiondesigner.parsers.ConnectionProvider;

/**
 * A wrapper for another ElementType that differentiates it from the underlying ElementType using the displayName as an aid
 */
public class PseudoElementType implements IHintedType {

  ConnectionProvider connectionProvider;
  Object connectionInfo;
  IElementType delegateType;
  String displayName;

  /**
   * Only type must be non-null. The name, info and provider may be null, and a null name shows the
   * wrapped type's name instead.
   */
  public PseudoElementType(IElementType type, String displayName, Object connectionInfo, ConnectionProvider connectionProvider) {
    Assert.isNotNull(type, "type"); //$NON-NLS-1$
    this.connectionProvider = connectionProvider;
    this.connectionInfo = connectionInfo;
    this.displayName = displayName;
    delegateType = type;
  }

  /**
   * Returns null when the wrapped type is not an IHintedType.
   */
  public String getSemanticHint() {
    if (delegateType instanceof IHintedType) {
      return ((IHintedType)delegateType).getSemanticHint();
    } else
      return null;
  }

  public boolean canEdit(IEditCommandRequest req) {
    return delegateType.canEdit(req);
  }

  public IElementType[] getAllSuperTypes() {
    return delegateType.getAllSuperTypes();
  }

  public String getDisplayName() {
    if (displayName != null)
      return displayName;
    return delegateType.getDisplayName();
  }

  public EClass getEClass() {
    return delegateType.getEClass();
  }

  /**
   * Delegates to the delegate type passed at construction
   */
  public ICommand getEditCommand(IEditCommandRequest request) {
    return delegateType.getEditCommand(request);
  }

  public IEditHelper getEditHelper() {
    return delegateType.getEditHelper();
  }

  public URL getIconURL() {
    return delegateType.getIconURL();
  }

  public String getId() {
    return delegateType.getId();
  }

  /**
   * Default delegates to the delegate type passed at construction and returns its result unless this instance is assignable to the parameter
   * 
   * @param adapter
   *          The Class for which to retrieve an instance
   * @return The retrieved adapter
   */
  public Object getAdapter(Class adapter) {
    // A request for any supertype of this class, such as IHintedType or IElementType, returns this
    // wrapper itself rather than the wrapped type's adapter. Callers therefore keep the display
    // name and connection data.
    if (adapter.isAssignableFrom(this.getClass()))
      return this;
    return delegateType.getAdapter(adapter);
  }

  public int hashCode() {
    // Sums the hashes of the two fields compared in equals, using 0 for a null name.
    int result = this.delegateType.hashCode() + (this.displayName == null ? 0 : this.displayName.hashCode());
    return result;
  }

  public boolean equals(Object obj) {
    if (obj instanceof PseudoElementType) {
      PseudoElementType other = (PseudoElementType)obj;
      // Two null names count as the same name.
      boolean sameName = this.displayName == null ? other.displayName == null : this.displayName.equals(other.displayName);
      if (this.delegateType.equals(other.delegateType) && sameName)
        return true;
      else
        return false;
    } else
      return false;
  }

  public Object getConnectionInfo() {
    return connectionInfo;
  }

  public void setConnectionInfo(Object connectionInfo) {
    this.connectionInfo = connectionInfo;
  }

  public ConnectionProvider getConnectionProvider() {
    return connectionProvider;
  }

  public void setConnectionProvider(ConnectionProvider connectionProvider) {
    this.connectionProvider = connectionProvider;
  }

}
