/*
 * Declares a setter and getter for a per-scene boolean MMR flag.
 */
package com.melrorel.catalytictweaksmod.mmr;

public interface IMMRScene {
    void setMMRScene(boolean isMMR);

    boolean isMMRScene();
}
