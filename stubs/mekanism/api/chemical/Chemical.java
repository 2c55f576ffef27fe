// Stand-in for Mekanism's Chemical: a plain identity class.
package mekanism.api.chemical;

public class Chemical {
}
