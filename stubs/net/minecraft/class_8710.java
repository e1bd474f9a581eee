// Stand-in for Minecraft 1.21.1's CustomPayload (class_8710): a payload that names its channel.
package net.minecraft;

public interface class_8710 {
    class_9154<? extends class_8710> method_56479();

    /** Stand-in for CustomPayload.Id: the channel's identifier. */
    record class_9154<T extends class_8710>(class_2960 comp_2242) {
    }

    /** Stand-in for CustomPayload.Type: a channel and its codec. */
    record class_9155<B, T extends class_8710>(class_9154<T> comp_2243, class_9139<B, T> codec) {
    }
}
