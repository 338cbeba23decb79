package com.gartenex.mispa.model;

public class ObservableString extends android.databinding.ObservableField<String>{

    /**
     * Starts empty so setText's equals has a non-null receiver on the first call.
     */
    private String text = "";

    // Notifies observers only when the text actually changes
    public void setText(String newText) {
        if(!text.equals(newText)) {
            text = newText;
            notifyChange();
        }
    }

    public String getText() {
        return text;
    }
}
