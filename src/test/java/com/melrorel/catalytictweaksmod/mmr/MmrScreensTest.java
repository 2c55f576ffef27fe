/*
 * Tests the machine controller screens in a test host started by Launch.start(). It covers four
 * behaviours: the structure placer tooltip, whose content depends on which modifier keys are held;
 * the multiblock preview, which cycles blocks and resets the controller; control plus left drag,
 * which pans a flagged scene; and slot popups, which list an ingredient's alternatives and open a
 * recipe viewer. Tests share static state: the statically imported keysDown set, the current
 * Minecraft screen and the loaded mod list. The helpers hold keys only for a single call, and
 * reset() restores the screen and mod list after each test.
 */
package com.melrorel.catalytictweaksmod.mmr;

import static com.lowdragmc.lowdraglib2.gui.ui.layout.LayoutProperties.*;
import static com.mojang.blaze3d.platform.InputConstants.*;
import static org.junit.jupiter.api.Assertions.*;

import com.lowdragmc.lowdraglib2.gui.ui.UIElement;
import com.lowdragmc.lowdraglib2.gui.ui.elements.*;
import com.lowdragmc.lowdraglib2.gui.ui.event.UIEvent;
import com.lowdragmc.lowdraglib2.utils.virtuallevel.DummyWorld;
import com.mojang.datafixers.util.Either;
import dev.emi.emi.api.EmiApi;
import dev.emi.emi.api.stack.EmiStack;
import dev.vfyjxf.taffy.style.*;
import es.degrassi.mmreborn.api.*;
import es.degrassi.mmreborn.client.container.ControllerContainer;
import es.degrassi.mmreborn.client.item.MMRItemTooltipComponent;
import es.degrassi.mmreborn.client.screen.ControllerScreen;
import es.degrassi.mmreborn.client.screen.widget.tabs.StructurePlacerWidget;
import es.degrassi.mmreborn.common.crafting.modifier.ModifierReplacement;
import es.degrassi.mmreborn.common.entity.MachineControllerEntity;
import es.degrassi.mmreborn.common.integration.xei.MultiblockScene;
import es.degrassi.mmreborn.common.machine.DynamicMachine;
import host.Launch;
import java.util.*;
import java.util.concurrent.atomic.AtomicReference;
import java.util.stream.Stream;
import mezz.jei.api.recipe.RecipeIngredientRole;
import mezz.jei.api.runtime.PlainJeiRuntime;
import net.minecraft.client.Minecraft;
import net.minecraft.core.BlockPos;
import net.minecraft.network.chat.*;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.*;
import net.minecraft.world.level.block.Block;
import net.neoforged.fml.ModList;
import org.junit.jupiter.api.*;

class MmrScreensTest {
    /**
     * Registry id of every machine built here; the preview test compares the controller's id
     * against it to detect a reset.
     */
    static final ResourceLocation ID = ResourceLocation.fromNamespaceAndPath("t", "m");

    @BeforeAll
    static void start() throws Exception { Launch.start(); }

    @AfterEach
    void reset() {
        // Clears any recipe screen a test opened, so a later test's screen assertion sees only its
        // own screen.
        Minecraft.getInstance().screen = null;
        // Restores the full mod list, because slotPopupOpensRecipes narrows it first to "jei"
        // alone and then to nothing.
        ModList.get().setLoaded("minecraft", "neoforge", "catalytictweaksmod", "modular_machinery_reborn", "emi", "jei");
    }

    /**
     * Ingredient with a display name and an item but no block state; two ingredients built with
     * the same name and item are counted together in the tooltip, as the count assertion below
     * shows.
     */
    static BlockIngredient ing(String name, Item item) { return new BlockIngredient(new PartialBlockState(name, null, item)); }

    /**
     * Ingredient alternative holding a real block state and no item, for the preview scene, which
     * places states into a world.
     */
    static PartialBlockState st(Block b) { return new PartialBlockState("s", b.defaultBlockState(), null); }

    static List<Either<FormattedText, TooltipComponent>> gather(StructurePlacerWidget w, Integer... keys) {
        // Keys count as held only while this call runs.
        keysDown.addAll(List.of(keys));
        var out = new ArrayList<Either<FormattedText, TooltipComponent>>();
        w.gatherComponents(out);
        // Clearing here stops held keys from leaking into the next call or test.
        keysDown.clear();
        return out;
    }

    /**
     * Flattens each tooltip entry to one string: text entries as their text, and item components
     * as their text followed by the list of stack counts. The shared translation prefixes are then
     * stripped, so "block[A][4]" means the block line for A with one stack of 4.
     */
    static List<String> tip(StructurePlacerWidget w, Integer... keys) {
        return gather(w, keys).stream().map(e -> e.map(FormattedText::getString, t -> ((MMRItemTooltipComponent) t).getComponent().getString()
                + ((MMRItemTooltipComponent) t).getStacks().stream().map(ItemStack::getCount).toList())
                .replace("modular_machinery_reborn.controller.", "").replace("required.", "")).toList();
    }

    @Test
    void controllerTooltip() {
        Item a = new Item();
        BlockIngredient ia = ing("A", a), ib = ing("B", new Item());
        // No machine is set yet, so holding shift yields only the "no_machine" line.
        var entity = new MachineControllerEntity(BlockPos.ZERO, null);
        var w = new StructurePlacerWidget(new ControllerScreen(new ControllerContainer(entity)), Component.literal("head"));
        assertEquals(List.of("head", "no_machine"), tip(w, KEY_LSHIFT));
        // Two layers, "AAB" and then "A" plus "CB". The machine also has a modifier replacement on
        // B described by "x" and "y", and a 1 to 3 limit on A.
        entity.setFoundMachine(new DynamicMachine(ID, "d", new Structure(new StructurePattern(List.of(List.of("AAB"), List.of("A", "CB")),
                Map.of('A', ia, 'B', ib, 'C', ing("A", a)), List.of(new ModifierReplacement(ib, List.of(Component.literal("x"), Component.literal("y"))))),
                new MinBlocksPredicate(Map.of(ia, new MinBlocksPredicate.MinMax(1, 3))))));
        String n = "block.key[shift + N]", s = "block.key[shift]", c = "block.key[control]";
        // With no keys held, the tooltip shows only the three key hints.
        assertEquals(List.of("head", n, s, c), tip(w));
        // Shift replaces its own hint with the required list. A counts 4: two in "AAB", one in
        // "A", and 'C', a separate ingredient with the same name and item. B counts 2.
        assertEquals(List.of("head", n, "required", "block[A][4]", "block[B][2]", c), tip(w, KEY_LSHIFT));
        // Either shift key works, and control is ignored while shift is held.
        assertEquals(tip(w, KEY_LSHIFT), tip(w, KEY_RSHIFT, KEY_LCONTROL));
        // Shift plus N shows only the min/max limits and hides both shift hints.
        assertEquals(List.of("head", "block[A (min 1, max 3)]", c), tip(w, KEY_LSHIFT, KEY_N));
        // Control lists modifiers: the replacement's descriptions are joined as "xy", with a
        // single stack for B.
        assertEquals(List.of("head", n, s, "modifier", "block[xy][1]"), tip(w, KEY_RCONTROL));
        // Two separate gathers return the identical stack list object, so the required list is
        // kept between tooltip builds.
        assertSame(((MMRItemTooltipComponent) gather(w, KEY_LSHIFT).get(3).right().get()).getStacks(),
                ((MMRItemTooltipComponent) gather(w, KEY_LSHIFT).get(3).right().get()).getStacks());
    }

    @Test
    void previewCyclesOnceASecond() throws Exception {
        var other = new Block().defaultBlockState();
        var multi = new BlockIngredient(st(new Block()), st(new Block()));
        // One row: 'm' is absent from the map, and the controller entity is later found at that
        // first position. 'M' has two alternatives and 'S' has one.
        var m = new DynamicMachine(ID, "d", new Structure(new StructurePattern(List.of(List.of("mMS")),
                Map.of('M', multi, 'S', new BlockIngredient(st(new Block()))), List.of()), null));
        var world = new DummyWorld();
        BlockPos single = new BlockPos(2, 0, 0);
        // Pre-places a foreign block where the single-alternative ingredient goes.
        world.setBlock(single, other, 2);
        MultiblockScene.tick(world, m);
        // The multi-alternative position holds whichever alternative the shared timer, keyed by
        // the alternatives list, currently selects.
        assertSame(MultiblockScene.blockTimer.get(multi.getAll()).getBlockState(), world.getBlockState(new BlockPos(1, 0, 0)));
        // A single-alternative position that is already occupied is left untouched.
        assertSame(other, world.getBlockState(single));
        var controller = (MachineControllerEntity) world.getBlockEntity(BlockPos.ZERO);
        assertEquals(ID, controller.getId());
        // Changing the controller's machine and ticking again within the same second must not
        // restore it.
        controller.setMachine(ResourceLocation.fromNamespaceAndPath("t", "other"));
        MultiblockScene.tick(world, m);
        assertNotEquals(ID, controller.getId());
        // Waiting just over a second lets the next tick rebuild the controller with the scene's
        // machine id.
        Thread.sleep(1001);
        MultiblockScene.tick(world, m);
        assertEquals(ID, ((MachineControllerEntity) world.getBlockEntity(BlockPos.ZERO)).getId());
    }

    /**
     * Builds a hovered scene with the MMR flag set, holds the keys only during the mouse-down
     * dispatch, and returns what drag mode it chose.
     */
    static Object drag(boolean mmr, int button, Integer... keys) {
        var scene = new Scene();
        scene.setHover(true);
        ((IMMRScene) scene).setMMRScene(mmr);
        keysDown.addAll(List.of(keys));
        scene.dispatchEvent("mouseDown", new UIEvent(button));
        keysDown.clear();
        return scene.getDragObject();
    }

    @Test
    void controlLeftDownPansFlaggedScene() {
        // Panning requires all three conditions: a flagged scene, the left button (0) and a
        // control key. Otherwise a left drag rotates, and the right button with control starts no
        // drag.
        assertEquals("pan", drag(true, 0, KEY_LCONTROL));
        assertEquals("rotate", drag(false, 0, KEY_LCONTROL));
        assertEquals("rotate", drag(true, 0));
        assertNull(drag(true, 1, KEY_RCONTROL));
    }

    /**
     * Simulates a left-button press on the element.
     */
    static void click(UIElement e) { e.dispatchEvent("mouseDown", new UIEvent(0)); }

    /**
     * Stack counts of the popup's slots, in display order.
     */
    static List<Integer> counts(ScrollerView v) {
        return v.viewContainer.getChildren().stream().map(o -> ((ItemSlot) o).getItem().getCount()).toList();
    }

    @Test
    void slotPopupOpensRecipes() {
        Item a = new Item(), b = new Item();
        var host = new UIElement();
        var layer = MMRPopup.createLayer();
        var open = new AtomicReference<List<ItemStack>>();
        ItemSlot s1 = new ItemSlot(), s2 = new ItemSlot(), s3 = new ItemSlot();
        List<ItemStack> alts = List.of(new ItemStack(a, 3), ItemStack.EMPTY, new ItemStack(b, 5)),
                alts2 = List.of(new ItemStack(b, 2), new ItemStack(a, 9), new ItemStack(a, 1)), one = List.of(new ItemStack(b, 7));
        MMRPopup.bindSlot(s1, alts, host, layer, open);
        MMRPopup.bindSlot(s2, alts2, host, layer, open);
        MMRPopup.bindSlot(s3, one, host, layer, open);
        // The popup layer spans full width and 60% height, absolutely placed 20 from the top and 5
        // from the left.
        assertEquals(List.of(100f, 60f, Position.ABSOLUTE, 20f, 5f), Stream.of(WIDTH_PERCENT, HEIGHT_PERCENT, POSITION, TOP, LEFT).map(layer.getLayout()::get).toList());
        click(s1);
        var view = (ScrollerView) layer.getChildren().getFirst();
        assertSame(host, layer.getParent());
        // The empty alternative is skipped, so three alternatives show two slots; both show count
        // 3, the count of the slot's first stack.
        assertEquals(List.of(3, 3), counts(view));
        // Popup slots wrap in rows with a gap of 2.
        assertEquals(List.of(FlexDirection.ROW, FlexWrap.WRAP, 2f), Stream.of(FLEX_DIRECTION, FLEX_WRAP, GAP).map(view.viewContainer.getLayout()::get).toList());
        // Clicking the same slot again closes the popup and clears the open list.
        click(s1);
        assertNull(layer.getParent());
        assertNull(open.get());
        click(s1);
        // Clicking a second slot while a popup is open switches it to that slot's alternatives;
        // the open reference holds that exact list.
        click(s2);
        assertSame(alts2, open.get());
        view = (ScrollerView) layer.getChildren().getFirst();
        // Duplicates are kept (a×9 and a×1 both appear), and all three slots take the first
        // stack's count of 2.
        assertEquals(List.of(2, 2, 2), counts(view));
        var jei = (PlainJeiRuntime) Launch.jeiRuntime;
        // Clears the JEI log so that later size checks count only clicks from here on.
        jei.shown.clear();
        // Clicking an entry closes the popup and, with EMI loaded, opens EMI's recipe screen.
        click(view.viewContainer.getChildren().get(1));
        assertNull(layer.getParent());
        var screen = (EmiApi.RecipeScreen) Minecraft.getInstance().screen;
        ItemStack st = ((EmiStack) screen.shown).getItemStack();
        // EMI receives item a with count 1, while the bound list's stack still has 9, so the shown
        // stack is a separate one-count stack.
        assertEquals(List.of("displayRecipes", a, 1, 9), List.of(screen.call, st.getItem(), st.getCount(), alts2.get(1).getCount()));
        ModList.get().setLoaded("jei");
        // The s1 popup is open when s3, a single-alternative slot, is clicked.
        click(s1);
        click(s3);
        // That click closes the popup instead of opening one for s3.
        assertNull(layer.getParent());
        var focus = jei.shown.getLast();
        // With only JEI loaded, one focus is shown: b with count 1 in the OUTPUT role.
        assertEquals(List.of(1, RecipeIngredientRole.OUTPUT, b, 1), List.of(jei.shown.size(), focus.getRole(),
                ((ItemStack) focus.getValue()).getItem(), ((ItemStack) focus.getValue()).getCount()));
        ModList.get().setLoaded();
        // With no viewer mod loaded, a click shows nothing; the JEI log stays at 1.
        click(s3);
        assertEquals(1, jei.shown.size());
    }
}
