package org.zenlevik.core.ui.actiondesigner.clipboard;

/**
 * CopyStorage is used to store the copy clipboard.
 */
public class CopyStorage {

    private String copyText;

    /** Returns true if copied items are available to paste. */
    public boolean isEmpty(){
        // True means non-empty text is stored; null or zero-length text gives false.
        if (copyText == null || copyText.length() <= 0) return false;
        return true;
    }

    /** Returns the contents of the copy clipboard. */
    public String getCopyText(){
        return this.copyText;
    }

    /** Sets the contents of the copy clipboard. */
    public void setCopyText(String copyText){
        this.copyText = copyText;
    }
}
