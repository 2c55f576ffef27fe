// Stand-in for MMR's EntityHandler: the entity store behind an EntityComponent (no members are read).
package es.degrassi.mmreborn.api.capability;

public class EntityHandler {
}
