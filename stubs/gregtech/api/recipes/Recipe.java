package gregtech.api.recipes;

import java.util.List;

import net.minecraft.item.ItemStack;
import net.minecraftforge.fluids.FluidStack;

/** Stand-in for GregTech's Recipe. */
public class Recipe {
    private final List<ItemStack> inputs;
    private final List<FluidStack> fluidInputs;
    private final List<ItemStack> outputs;
    private final long EUt;

    /**
     * Unlike GregTech's Recipe, this stub has no duration, chanced outputs or recipe properties.
     * It holds only the inputs, the outputs and the EU per tick.
     */
    public Recipe(List<ItemStack> inputs, List<FluidStack> fluidInputs, List<ItemStack> outputs, long EUt) {
        this.inputs = inputs;
        this.fluidInputs = fluidInputs;
        this.outputs = outputs;
        this.EUt = EUt;
    }

    public List<ItemStack> getInputs() { return inputs; }
    public List<FluidStack> getFluidInputs() { return fluidInputs; }
    public List<ItemStack> getOutputs() { return outputs; }
    public long getEUt() { return EUt; }

    /** True when one stack of each input's kind holds its amount; then takes it out if asked. */
    public boolean matches(boolean consumeIfSuccessful, List<ItemStack> items, List<FluidStack> fluids) {
        for (ItemStack in : inputs)
            if (items.stream().noneMatch(s -> s.getItem().equals(in.getItem()) && s.getCount() >= in.getCount())) return false;
        for (FluidStack in : fluidInputs)
            if (fluids.stream().noneMatch(f -> f.getFluid().equals(in.getFluid()) && f.amount >= in.amount)) return false;
        if (consumeIfSuccessful) {
            for (ItemStack in : inputs)
                items.stream().filter(s -> s.getItem().equals(in.getItem()) && s.getCount() >= in.getCount()).findFirst().get().shrink(in.getCount());
            for (FluidStack in : fluidInputs)
                fluids.stream().filter(f -> f.getFluid().equals(in.getFluid()) && f.amount >= in.amount).findFirst().get().amount -= in.amount;
        }
        return true;
    }
}
