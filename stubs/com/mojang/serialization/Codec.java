// Stand-in for DataFixerUpper's Codec: a marker of how a value would be saved; the stand-in saves nothing.
package com.mojang.serialization;

public interface Codec<A> {
    Codec<Integer> INT = new Codec<>() {
    };
}
