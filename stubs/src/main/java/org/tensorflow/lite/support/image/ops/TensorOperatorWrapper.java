// Stand-in for the TensorFlow Lite Support library (org.tensorflow:tensorflow-lite-support), which
// comes with the TensorFlow Lite runtime that can't load here; only what the face detector uses.
package org.tensorflow.lite.support.image.ops;

import org.tensorflow.lite.support.common.TensorOperator;
import org.tensorflow.lite.support.image.ImageOperator;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

/** Runs a tensor operator on an image's pixels. */
public class TensorOperatorWrapper implements ImageOperator {
    private final TensorOperator tensorOp;

    public TensorOperatorWrapper(TensorOperator op) {
        this.tensorOp = op;
    }

    @Override
    public TensorImage apply(TensorImage image) {
        TensorBuffer result = tensorOp.apply(image.getTensorBuffer());
        TensorImage output = new TensorImage(result.getDataType());
        output.load(result);
        return output;
    }
}
