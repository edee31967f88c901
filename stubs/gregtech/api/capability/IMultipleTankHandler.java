package gregtech.api.capability;

import java.util.List;

import net.minecraftforge.fluids.FluidStack;

/** Stand-in for GregTech's IMultipleTankHandler: a machine's tanks. */
public interface IMultipleTankHandler {
    List<FluidStack> getFluidTanks();
}
