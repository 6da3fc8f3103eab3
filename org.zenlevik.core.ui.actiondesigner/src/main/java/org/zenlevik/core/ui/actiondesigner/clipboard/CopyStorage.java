package org.zenlevik.core.ui.actiondesigner.clipboard;

/**
 * CopyStorage is used to store the copy clipboard.
 */
public class CopyStorage {

    private String copyText;

    /** Returns true if no copied items are available to paste. */
    public boolean isEmpty(){
        // Null or zero-length text counts as empty.
        if (copyText == null || copyText.length() <= 0) return true;
        return false;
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
