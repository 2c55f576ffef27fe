// Stand-in for MMR's IOType: whether a component or requirement is an input or an output.
package es.degrassi.mmreborn.common.machine;

public enum IOType {
    INPUT,
    OUTPUT;

    public boolean isInput() {
        return this == INPUT;
    }
}
