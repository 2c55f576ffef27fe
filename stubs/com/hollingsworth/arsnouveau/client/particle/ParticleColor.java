// Stand-in for Ars Nouveau's ParticleColor: an RGB colour.
package com.hollingsworth.arsnouveau.client.particle;

public record ParticleColor(int r, int g, int b) {
    public static ParticleColor defaultParticleColor() {
        return new ParticleColor(255, 25, 180);
    }
}
