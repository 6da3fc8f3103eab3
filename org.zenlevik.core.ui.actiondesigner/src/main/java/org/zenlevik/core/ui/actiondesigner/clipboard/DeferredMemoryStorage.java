package org.zenlevik.core.ui.actiondesigner.clipboard;

/**
 * Copy storage whose contents are always reported as available.
 */
public class DeferredMemoryStorage extends CopyStorage {

    /**
     * Returns false whatever text is stored or missing.
     */
    @Override
    public boolean isEmpty() {
        //always return "full" to allow paste operation to initiate and check state
        return false;
    }
}
