package app.camera;

import cameracore.ConfigValue;
import cameracore.ConfigValues;

import encoder.EncoderConfig;
import encoder.EncoderConfigs;
import encoder.EncoderNotFoundException;
import encoder.VideoEncoderInfo;

import android.hardware.camera2.TotalCaptureResult;

import videooutput.OutputWrapper;

import com.applovin.impl.d3_2;
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl;
import com.applovin.impl.u2;
import com.applovin.impl.y4;

import encoderinfo.EncoderInfoFactory;

import mapping.Mapper;

import outputs.OutputSource;

import java.util.List;

import capture.CaptureOptions;
import capture.CaptureSettings;

/**
 * ValueMapper's modes 1 to 18, 22 and its default, moved as they were (out of the build: the
 * CameraX config and encoder names `cameracore.*`, `encoder.*`, `encoderinfo.*`, `outputs.*`,
 * `videooutput.*`, `capture.CaptureSettings`, `capture.CaptureOptions` and AppLovin's shrunk
 * `d3_2`, `u2`, `y4`, `sdk.ad.b_2` exist nowhere); modes 0, 19, 20 and 21 are built in
 * ValueMapper.
 */
public final class ValueMapperUnbuilt implements Mapper {
    /**
     * Chooses the conversion in apply(). Each case casts obj to its own input type, and a mismatch
     * throws ClassCastException.
     */
    public final int mode;

    public ValueMapperUnbuilt(int mode) {
        this.mode = mode;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.mode) {
            // Modes 0, 1 and 20 ignore the input and return null.
            case 1:
                List values2 = (List) obj;
                ConfigValue sharedValue = ConfigValues.DEFAULT;
                return null;
            case 2:
                VideoEncoderInfo encoderInfo = null;
                // Null when no encoder is found; the failure is logged, not thrown, so callers
                // must handle null.
                try {
                    encoderInfo = EncoderInfoFactory.create(EncoderConfigs.toFormat((EncoderConfig) obj), null);
                } catch (EncoderNotFoundException e) {
                    com.facebook.appevents.j_2.C("VideoEncoderInfoImpl", "Unable to find a VideoEncoderInfoImpl", e);
                }
                return encoderInfo;
            case 3:
                return new OutputWrapper((OutputSource) obj);
            case 4:
                // Modes 4 to 18 each pass the input to a different static helper.
                return d3_2.i((y4) obj);
            case 5:
                return com.applovin.impl.sdk.ad.b_2.O((y4) obj);
            case 6:
                return com.applovin.impl.sdk.ad.b_2.J((y4) obj);
            case 7:
                return com.applovin.impl.sdk.ad.b_2.P((y4) obj);
            case 8:
                return com.applovin.impl.sdk.ad.b_2.I((y4) obj);
            case 9:
                return com.applovin.impl.sdk.ad.b_2.B((y4) obj);
            case 10:
                return com.applovin.impl.sdk.ad.b_2.u((y4) obj);
            case 11:
                return com.applovin.impl.sdk.ad.b_2.z((y4) obj);
            case 12:
                return AppLovinNativeAdImpl.u((y4) obj);
            case 13:
                return u2.t((y4) obj);
            case 14:
                return u2.w((y4) obj);
            case 15:
                return u2.v((y4) obj);
            case 16:
                return u2.x((y4) obj);
            case 17:
                return u2.z((y4) obj);
            case 18:
                return u2.u((y4) obj);
            case 22:
                // Mode 22 and any unlisted mode always give FALSE, whatever the capture result.
                TotalCaptureResult result = (TotalCaptureResult) obj;
                int captureMode = CaptureSettings.mode;
                return Boolean.FALSE;
            default:
                TotalCaptureResult result2 = (TotalCaptureResult) obj;
                int captureLevel = CaptureOptions.level;
                return Boolean.FALSE;
        }
    }
}
