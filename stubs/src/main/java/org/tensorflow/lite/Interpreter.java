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
     * Takes the input from a ByteBuffer of exactly the input tensor's size and writes the output
     * into a ByteBuffer with room for the output tensor, from its position on: zeros, except for
     * the skin-tone regions a float (1, h, w, 3) input holds against a (1, rows, candidates)
     * output ([skinRegions]).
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
        int[] in = this.input.shape;
        int[] o = this.output.shape;
        if (this.input.type != DataType.FLOAT32 || this.output.type != DataType.FLOAT32
                || in.length != 4 || in[3] != 3 || o.length != 3 || o[1] < 5) {
            return;
        }
        ByteBuffer pixels = ((ByteBuffer) input).duplicate().order(((ByteBuffer) input).order());
        int base = out.position();
        ByteBuffer values = out.duplicate().order(out.order());
        int candidates = o[2];
        int k = 0;
        for (float[] box : skinRegions(pixels, in[1], in[2])) {
            if (k >= candidates) {
                break;
            }
            for (int row = 0; row < 4; row++) {
                values.putFloat(base + 4 * (row * candidates + k), box[row]);
            }
            values.putFloat(base + 4 * (4 * candidates + k), 1f);
            k++;
        }
    }

    /** Side of the square cells the skin search works in, in input pixels. */
    private static final int CELL = 8;

    /**
     * The boxes (cx, cy, w, h, as fractions of the input's width and height) of the regions of
     * skin-toned cells: a cell whose mean colour passes a common RGB skin rule, grouped with its
     * skin-toned neighbours; regions under 4 cells are dropped as noise. Values above 1 are read as
     * 0..255, otherwise as 0..1.
     */
    private static java.util.List<float[]> skinRegions(ByteBuffer pixels, int height, int width) {
        int rows = height / CELL;
        int cols = width / CELL;
        boolean[] skin = new boolean[rows * cols];
        int start = pixels.position();
        for (int r = 0; r < rows; r++) {
            for (int c = 0; c < cols; c++) {
                float red = 0f;
                float green = 0f;
                float blue = 0f;
                for (int y = r * CELL; y < (r + 1) * CELL; y++) {
                    for (int x = c * CELL; x < (c + 1) * CELL; x++) {
                        int at = start + 4 * 3 * (y * width + x);
                        red += pixels.getFloat(at);
                        green += pixels.getFloat(at + 4);
                        blue += pixels.getFloat(at + 8);
                    }
                }
                float n = CELL * CELL;
                skin[r * cols + c] = isSkin(red / n, green / n, blue / n);
            }
        }
        java.util.List<float[]> boxes = new java.util.ArrayList<>();
        boolean[] seen = new boolean[skin.length];
        java.util.ArrayDeque<Integer> queue = new java.util.ArrayDeque<>();
        for (int cell = 0; cell < skin.length; cell++) {
            if (!skin[cell] || seen[cell]) {
                continue;
            }
            int top = rows;
            int left = cols;
            int bottom = -1;
            int right = -1;
            int count = 0;
            seen[cell] = true;
            queue.add(cell);
            while (!queue.isEmpty()) {
                int at = queue.poll();
                int r = at / cols;
                int c = at % cols;
                count++;
                top = Math.min(top, r);
                bottom = Math.max(bottom, r);
                left = Math.min(left, c);
                right = Math.max(right, c);
                int[] next = {r > 0 ? at - cols : -1, r < rows - 1 ? at + cols : -1, c > 0 ? at - 1 : -1, c < cols - 1 ? at + 1 : -1};
                for (int n : next) {
                    if (n >= 0 && skin[n] && !seen[n]) {
                        seen[n] = true;
                        queue.add(n);
                    }
                }
            }
            if (count < 4) {
                continue;
            }
            float x0 = left * CELL / (float) width;
            float x1 = (right + 1) * CELL / (float) width;
            float y0 = top * CELL / (float) height;
            float y1 = (bottom + 1) * CELL / (float) height;
            boxes.add(new float[] {(x0 + x1) / 2f, (y0 + y1) / 2f, x1 - x0, y1 - y0});
        }
        return boxes;
    }

    /** The RGB skin rule of Peer, Kovac and Solina (daylight), on 0..255 channels. */
    private static boolean isSkin(float red, float green, float blue) {
        float scale = (red <= 1f && green <= 1f && blue <= 1f) ? 255f : 1f;
        float r = red * scale;
        float g = green * scale;
        float b = blue * scale;
        float max = Math.max(r, Math.max(g, b));
        float min = Math.min(r, Math.min(g, b));
        return r > 95f && g > 40f && b > 20f && max - min > 15f && Math.abs(r - g) > 15f && r > g && r > b;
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
