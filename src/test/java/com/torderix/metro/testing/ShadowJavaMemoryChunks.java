package com.torderix.metro.testing;

import com.facebook.imagepipeline.core.ImagePipelineExperiments;
import com.facebook.imagepipeline.core.MemoryChunkType;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * On a device Fresco's image pipeline keeps encoded pictures in native memory chunks, whose
 * library can't load on the JVM. Under Robolectric (robolectric.properties) the pipeline is told to
 * use its Java ByteBuffer chunks (memory-type-java) instead, so the app's pictures load and show;
 * the app's own start and a device keep Fresco's default.
 */
@Implements(ImagePipelineExperiments.class)
public class ShadowJavaMemoryChunks {

    @Implementation
    protected long getMemoryType() {
        return MemoryChunkType.BUFFER_MEMORY;
    }
}
