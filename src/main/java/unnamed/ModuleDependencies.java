package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.reflect.jvm.internal.impl.descriptors.impl.ModuleDescriptorImpl;

import org.jetbrains.annotations.NotNull;

public interface ModuleDependencies {

    @NotNull
    List<ModuleDescriptorImpl> getModules();

    @NotNull
    Set<ModuleDescriptorImpl> getModuleSet();

    @NotNull
    List<ModuleDescriptorImpl> getFriendModules();

}
