package zone.rong.mixinbooter;

import java.util.List;

/** Stand-in for MixinBooter's ILateMixinLoader. */
public interface ILateMixinLoader {
    List<String> getMixinConfigs();
}
