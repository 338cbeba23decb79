/*
 * Wraps an Artwork for the bound artwork list, passing its id, drawable resource and name through,
 * and adds a selection flag plus an ObservableInt visibility that follows it: VISIBLE when
 * selected, GONE otherwise.
 */
package com.gartenex.mispa.ui.artwork.processing;

import android.databinding.ObservableInt;
import android.view.View;

import com.gartenex.mispa.model.Artwork;

public class ArtworkItem extends android.databinding.BaseObservable {

    private Artwork model;
    private boolean selected;
    private ObservableInt visibility;

    /**
     * Starts unselected, so the visibility begins as GONE to match.
     */
    ArtworkItem(Artwork model) {
        this.model = model;
        visibility = new ObservableInt(View.GONE);
    }

    /**
     * Updates the flag and the bound visibility together, so layouts reading getVisibility follow
     * the selection.
     */
    void setSelected(boolean selected) {
        this.selected = selected;
        visibility.set(selected ? View.VISIBLE : View.GONE);
    }

    public int getItemId() {
        return model.getId();
    }

    boolean isSelected() {
        return selected;
    }

    public int getResId() {
        return model.getResId();
    }

    public String getTitle() {
        return model.getName();
    }

    public Artwork getModel() {
        return model;
    }

    public ObservableInt getVisibility() {
        return visibility;
    }

    // Only the selection state is compared, so the list redraws an item when it is (de)selected.
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ArtworkItem that = (ArtworkItem) o;

        return selected == that.selected;
    }

    /**
     * Matches equals: selected items hash to 1 and unselected ones to 0.
     */
    @Override
    public int hashCode() {
        return (selected ? 1 : 0);
    }

}
