/*
 * Builds a lookup table, sized to the number of LoadState constants, that turns a slot index into
 * a case number from 1 to 8 for switch statements over load states. Slots that are never written
 * stay 0.
 */
package app.map.overlay;

import app.map.LoadState;

public abstract class StatusSwitchMap {
    public static final int[] SWITCH_MAP;

    static {
        // Slot 0 holds 2, slot 1 holds 1, slot 6 holds 7 and slot 7 holds 6. The table needs at
        // least eight LoadState constants, or a write runs past its end.
        int[] iArr = new int[LoadState.values().length];
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[1] = 1;
        } catch (NoSuchFieldError error) {
        }
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[0] = 2;
        } catch (NoSuchFieldError error) {
        }
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[3] = 3;
        } catch (NoSuchFieldError error) {
        }
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[4] = 4;
        } catch (NoSuchFieldError error) {
        }
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[5] = 5;
        } catch (NoSuchFieldError error) {
        }
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[7] = 6;
        } catch (NoSuchFieldError error) {
        }
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[6] = 7;
        } catch (NoSuchFieldError error) {
        }
        try {
            LoadState status = LoadState.NewLoaded;
            iArr[2] = 8;
        } catch (NoSuchFieldError error) {
        }
        SWITCH_MAP = iArr;
    }
}
