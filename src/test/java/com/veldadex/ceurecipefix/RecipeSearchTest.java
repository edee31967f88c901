/*
 * Runs the mod's recipe search on small hand-built maps, where recipes are compiled in the order
 * given and a machine's voltage hook doubles as a search counter. Candidates come from the mod's
 * iterator at 32 V, the same voltage the machine reports, and outputs are read back as slot
 * strings such as 64xingot.
 */
package com.veldadex.ceurecipefix;

import static java.util.Arrays.asList;
import static java.util.Collections.emptyList;
import static java.util.Collections.singletonList;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.veldadex.ceurecipefix.core.IRecipeMapMixin;

import gregtech.api.capability.impl.AbstractRecipeLogic;
import gregtech.api.recipes.Recipe;
import gregtech.api.recipes.RecipeMap;
import gregtech.api.recipes.machines.RecipeMapFurnace;
import gregtech.api.util.GTUtility;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;
import net.minecraftforge.items.ItemStackHandler;

import org.junit.jupiter.api.Test;

/** The mod's search, through its mixins as the launcher stand-in applies them (pom.xml's argLine). */
class RecipeSearchTest {

    /** A 32 V machine; a search asks for the voltage once, so this counts the searches. */
    static class Machine extends AbstractRecipeLogic {
        int searches;

        Machine(RecipeMap<?> map, ItemStackHandler inputs, ItemStackHandler outputs) {
            // No tanks: the fluid list is always empty.
            super(map, inputs, () -> emptyList(), outputs);
        }

        @Override
        protected long getMaxVoltage() {
            searches++;
            return 32;
        }

        boolean stalled() { return isOutputsFull && invalidInputsForRecipes; }
    }

    static ItemStack item(String kind, int count) { return new ItemStack(kind, count); }

    static Recipe recipe(long eut, String output, ItemStack... inputs) {
        return new Recipe(asList(inputs), emptyList(), singletonList(item(output, 1)), eut);
    }

    /**
     * Compiles in argument order, which is the order findRecipe scans, and returns the map so it
     * can be used inline.
     */
    static RecipeMap<Void> map(RecipeMap<Void> map, Recipe... recipes) {
        for (Recipe recipe : recipes) map.compileRecipe(recipe);
        return map;
    }

    static List<Recipe> candidates(RecipeMap<?> map, ItemStackHandler items, List<FluidStack> fluids) {
        List<Recipe> found = new ArrayList<>();
        ((IRecipeMapMixin) map).cEuFix$getRecipeIterator(32, items, () -> fluids).forEachRemaining(found::add);
        return found;
    }

    @Test
    void searchesAgainOnceItsInputsOrItsOutputsChange() {
        // The only recipe needs 2 dust against 1, so each search fails and leaves the
        // invalid-inputs flag set.
        Machine machine = new Machine(map(new RecipeMap<>(), recipe(8, "ingot", item("dust", 2))), new ItemStackHandler(item("dust", 1)), new ItemStackHandler(ItemStack.EMPTY));
        machine.update();
        machine.update();
        assertEquals(1, machine.searches);
        machine.addNotifiedInput();
        machine.update();
        assertEquals(2, machine.searches);
        // Only the output is notified, yet a search is expected despite that flag.
        machine.addNotifiedOutput();
        machine.update();
        assertEquals(3, machine.searches);
    }

    @Test
    void triesEachCandidateInTurnThePreviousFirstAndStallsWhenNoneCanBeMade() {
        ItemStackHandler outputs = new ItemStackHandler(item("ingot", 64), item("stone", 1));
        Machine machine = new Machine(map(new RecipeMap<>(), recipe(8, "ingot", item("dust", 1)), recipe(8, "stone", item("cobble", 1))),
                new ItemStackHandler(item("dust", 3), item("cobble", 3)), outputs);
        // Slot 0 holds 64 ingot and slot 1 holds stone, so ingot cannot fit and stone is expected
        // instead: 1 + 1 = 2.
        machine.update();
        assertEquals("[64xingot, 2xstone]", outputs.toString());
        outputs.setStackInSlot(0, item("ingot", 1)); // ingot, met first, fits now too
        // Stone, the recipe made last, is tried first and fits (2 + 1 = 3), so ingot is not made
        // even though it fits.
        machine.update();
        assertEquals("[1xingot, 3xstone]", outputs.toString());
        outputs.setStackInSlot(0, item("ingot", 64));
        outputs.setStackInSlot(1, item("stone", 64));
        // No slot can take either output, so both flags are expected.
        machine.update();
        assertTrue(machine.stalled());
        Machine noMap = new Machine(null, new ItemStackHandler(item("dust", 1)), new ItemStackHandler(ItemStack.EMPTY));
        noMap.update();
        assertTrue(noMap.stalled());
    }

    @Test
    void aMapGivesEveryRecipeThatTheInputsMatchAndASpecialMapItsFindRecipeResult() {
        Recipe plate = recipe(8, "plate", item("iron", 1), item("coal", 1));
        List<FluidStack> water = singletonList(new FluidStack("water", 100));
        Recipe wire = new Recipe(singletonList(item("copper", 1)), water, singletonList(item("wire", 1)), 8);
        Recipe[] recipes = {plate, wire, recipe(120, "gear", item("gold", 1)), recipe(8, "rod", item("tin", 5))};
        ItemStackHandler items = new ItemStackHandler(item("stick", 1), item("coal", 1), item("copper", 1), item("iron", 1), item("gold", 1), item("tin", 1));
        // Slot order picks the roots: copper (slot 2) leads to wire and iron (slot 3) leads to
        // plate. Gear fails because 120 EU > 32 V, and rod needs 5 tin against 1.
        assertEquals(asList(wire, plate), candidates(map(new RecipeMap<>(), recipes), items, water));
        // No kinds at all, so prepareRecipeFind gives null and the iterator is empty.
        assertEquals(emptyList(), candidates(map(new RecipeMap<>(), recipes), new ItemStackHandler(ItemStack.EMPTY), emptyList()));
        RecipeMap<Void> furnace = map(new RecipeMapFurnace<>(), recipes);
        // A special map gives only its findRecipe result: plate, the first added recipe that
        // matches.
        assertEquals(singletonList(furnace.findRecipe(32, GTUtility.itemHandlerToList(items), water, false)), candidates(furnace, items, water));
    }
}
