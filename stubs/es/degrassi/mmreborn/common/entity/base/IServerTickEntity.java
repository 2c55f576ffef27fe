// Stand-in for MMR's IServerTickEntity: a block entity ticked on the server.
package es.degrassi.mmreborn.common.entity.base;

public interface IServerTickEntity {
    default void doRestrictedTick() {
    }
}
