/*
 * Checks that the observable text and bitmap holders notify callbacks only when a new value
 * differs from the one they store. A single counting callback is shared by both holders, so the
 * count carries over from the text half of the test into the bitmap half.
 */
package com.gartenex.mispa.model;

import static org.junit.Assert.assertEquals;

import android.databinding.Observable;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ObservableValuesTest {

    private int changes;

    private final Observable.OnPropertyChangedCallback counter = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            changes++;
        }
    };

    private static Bitmap filled(int color) {
        Bitmap bitmap = Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void textAndBitmapNotifyOnlyWhenTheyChange() {
        ObservableString text = new ObservableString();
        text.addOnPropertyChangedCallback(counter);
        text.setText("50 %");
        text.setText("50 %");
        text.setText("25 %");
        // The count is two: one for the first text and one for the switch to 25 %. Repeating 50 %
        // notifies nothing.
        assertEquals(2, changes);

        ObservableBitmap bitmap = new ObservableBitmap();
        bitmap.addOnPropertyChangedCallback(counter);
        bitmap.setBitmap(filled(Color.RED));
        // A second, separate bitmap with the same red pixels counts as no change. The total goes
        // from 2 to 3 with the first red and to 4 with blue, so equal pixels count as equal.
        bitmap.setBitmap(filled(Color.RED));
        bitmap.setBitmap(filled(Color.BLUE));
        assertEquals(4, changes);
        // The holder keeps the last bitmap that differed, here the blue one.
        assertEquals(Color.BLUE, bitmap.getBitmap().getPixel(0, 0));
    }
}
