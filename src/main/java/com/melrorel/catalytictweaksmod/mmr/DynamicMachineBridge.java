/*
 * Declares paired accessors for a custom chat Component and a boolean hide flag.
 */
package com.melrorel.catalytictweaksmod.mmr;

import net.minecraft.network.chat.Component;

public interface DynamicMachineBridge {
    void setCustomComponent(Component component);

    Component getCustomComponent();

    void setShouldHide(boolean shouldHide);

    boolean shouldHide();
}
