// Stand-in for TensorFlow Lite's Interpreter (org.tensorflow:tensorflow-lite). The real one runs
// the model in a native library that isn't built for this machine (the tests run on x86 and Arm
// JVMs), so this one runs no model at all. It reads the tensor shapes from a stand-in model file
// (text lines such as "input 1 640 640 3 float32" and "output 1 6 8400 float32"; the app's asset
// model/best_float32.tflite is one), checks that an input fills the input tensor exactly, as the
// real one does, and answers with an output of the output tensor's shape filled with zeros: for
// the face detector that is "no detection". A real .tflite model is refused.
package org.tensorflow.lite;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Locale;

/** Runs a model on one input and fills one output. */
public final class Interpreter implements AutoCloseable {

    /** Interpreter settings; the stand-in keeps them but runs nothing in parallel anyway. */
    public static class Options {
        private int numThreads = -1;

        /** Threads for the operators; -1 lets the runtime choose. */
        public Options setNumThreads(int numThreads) {
            this.numThreads = numThreads;
            return this;
        }

        public int getNumThreads() {
            return numThreads;
        }
    }

    private final ShapedTensor input;
    private final ShapedTensor output;
    private boolean closed;

    public Interpreter(ByteBuffer model, Options options) {
        ByteBuffer bytes = model.duplicate();
        bytes.rewind();
        byte[] content = new byte[bytes.remaining()];
        bytes.get(content);
        // A real model is a FlatBuffer whose file identifier "TFL3" sits at offset 4.
        if (content.length >= 8 && new String(content, 4, 4, StandardCharsets.ISO_8859_1).equals("TFL3")) {
            throw new IllegalArgumentException("The TensorFlow Lite stand-in can't run a real model");
        }
        ShapedTensor in = null;
        ShapedTensor out = null;
        for (String line : new String(content, StandardCharsets.UTF_8).split("\n")) {
            String[] parts = line.trim().split("\\s+");
            if (parts.length < 3 || !(parts[0].equals("input") || parts[0].equals("output"))) {
                continue;
            }
            int[] shape = new int[parts.length - 2];
            for (int i = 0; i < shape.length; i++) {
                shape[i] = Integer.parseInt(parts[i + 1]);
            }
            DataType type = DataType.valueOf(parts[parts.length - 1].toUpperCase(Locale.ROOT));
            if (parts[0].equals("input")) {
                in = new ShapedTensor(shape, type);
            } else {
                out = new ShapedTensor(shape, type);
            }
        }
        if (in == null || out == null) {
            throw new IllegalArgumentException("The model is not a valid stand-in model: it names no input or output");
        }
        input = in;
        output = out;
    }

    public Tensor getInputTensor(int index) {
        checkIndex(index);
        return input;
    }

    public Tensor getOutputTensor(int index) {
        checkIndex(index);
        return output;
    }

    /**
     * Takes the input from a ByteBuffer of exactly the input tensor's size and writes the output,
     * all zeros, into a ByteBuffer with room for the output tensor, from its position on.
     */
    public void run(Object input, Object output) {
        if (closed) {
            throw new IllegalStateException("Internal error: The Interpreter has already been closed.");
        }
        if (!(input instanceof ByteBuffer) || !(output instanceof ByteBuffer)) {
            throw new IllegalArgumentException("The TensorFlow Lite stand-in takes ByteBuffer input and output only");
        }
        int inputBytes = this.input.byteCount();
        if (((ByteBuffer) input).remaining() != inputBytes) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "Cannot copy to a TensorFlowLite tensor (input) with %d bytes from a Java Buffer with %d bytes.",
                    inputBytes, ((ByteBuffer) input).remaining()));
        }
        ByteBuffer out = (ByteBuffer) output;
        int outputBytes = this.output.byteCount();
        if (out.remaining() < outputBytes) {
            throw new IllegalArgumentException(String.format(Locale.ROOT,
                    "Cannot copy from a TensorFlowLite tensor (output) with %d bytes to a Java Buffer with %d bytes.",
                    outputBytes, out.remaining()));
        }
        for (int i = 0; i < outputBytes; i++) {
            out.put(out.position() + i, (byte) 0);
        }
    }

    @Override
    public void close() {
        closed = true;
    }

    private static void checkIndex(int index) {
        if (index != 0) {
            throw new IllegalArgumentException("Invalid tensor index " + index + ": the stand-in model has one input and one output");
        }
    }

    private static final class ShapedTensor implements Tensor {
        private final int[] shape;
        private final DataType type;

        ShapedTensor(int[] shape, DataType type) {
            this.shape = shape;
            this.type = type;
        }

        @Override
        public int[] shape() {
            return shape.clone();
        }

        int byteCount() {
            int count = type.byteSize();
            for (int size : shape) {
                count *= size;
            }
            return count;
        }
    }
}
