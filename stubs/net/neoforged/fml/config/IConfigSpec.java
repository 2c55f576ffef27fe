// Stand-in for FML's IConfigSpec: marker for a config specification.
package net.neoforged.fml.config;

public interface IConfigSpec {
}
