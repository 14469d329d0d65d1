// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.image;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.image.ops.TensorOperatorWrapper;

/** Runs image operators one after another, in the order they were added. */
public class ImageProcessor {
    private final List<ImageOperator> operators;

    private ImageProcessor(Builder builder) {
        operators = Collections.unmodifiableList(new ArrayList<>(builder.operators));
    }

    public TensorImage process(TensorImage image) {
        TensorImage result = image;
        for (ImageOperator op : operators) {
            result = op.apply(result);
        }
        return result;
    }

    /** Collects the operators of an [ImageProcessor]. */
    public static class Builder {
        private final List<ImageOperator> operators = new ArrayList<>();

        public Builder add(ImageOperator op) {
            operators.add(op);
            return this;
        }

        public Builder add(TensorOperator op) {
            return add(new TensorOperatorWrapper(op));
        }

        public ImageProcessor build() {
            if (operators.isEmpty()) {
                throw new IllegalStateException("No operator has been added to this Builder.");
            }
            return new ImageProcessor(this);
        }
    }
}
