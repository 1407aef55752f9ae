package com.evtevia.mytheme.skin.base;

import java.util.Objects;

/**
 * The skin a view was last dispatched with: the name of the SkinManager instance and the skin index.
 * Stored as a view tag; two tags are equal when both parts are.
 */
public class SkinCurrent {
    public final String managerName;
    public final int index;

    public SkinCurrent(String managerName, int index) {
        this.managerName = managerName;
        this.index = index;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SkinCurrent)) {
            return false;
        }
        SkinCurrent other = (SkinCurrent) o;
        return index == other.index && Objects.equals(managerName, other.managerName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(managerName, index);
    }
}
