// Stand-in for MMR's UnlimitedItemSlot: an LDLib item slot that shows counts above a stack's limit.
package es.degrassi.mmreborn.common.integration.xei;

import com.lowdragmc.lowdraglib2.gui.ui.elements.ItemSlot;

public class UnlimitedItemSlot extends ItemSlot {
}
