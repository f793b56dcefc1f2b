package app.convert;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;

import com.cytaza.rtknet2.domain.usecases.ConvertToSurvStarUseCase;
import com.cytaza.rtknet2.domain.usecases.ConvertToTextUseCase;

import android.net.Uri;
import utils.SettableLiveData;

public final class ConvertViewModel extends ViewModel {
    public final ConvertToTextUseCase convertToText;
    public final ConvertToSurvStarUseCase convertToSurvStar;
    public final MutableLiveData<String> mutableText;
    public final MutableLiveData<String> text;
    public final MutableLiveData<String> mutableSurvStar;
    public final MutableLiveData<String> survStar;
    /** The picked .sp file; SpFileHandler reads it, EventDispatcher sets it from a picker result. */
    public final SettableLiveData<Uri> fileUri = new SettableLiveData<>();
    /** The fragment's name for {@link #text}: the text of the picked file. */
    public final MutableLiveData<String> translatedVectorTextLive;
    /** The fragment's name for {@link #fileUri}. */
    public final SettableLiveData<Uri> selectedOriginFileUri = fileUri;

    public ConvertViewModel(ConvertToTextUseCase convertToTextUseCase, ConvertToSurvStarUseCase convertToSurvStarUseCase) {
        this.convertToText = convertToTextUseCase;
        this.convertToSurvStar = convertToSurvStarUseCase;
        // One holder backs both the mutable and the public field, so values set through
        // mutableText reach observers of text.
        MutableLiveData<String> textData = new MutableLiveData<>();
        this.mutableText = textData;
        this.text = textData;
        this.translatedVectorTextLive = textData;
        // Same sharing for the SurvStar result: mutableSurvStar and survStar refer to one object.
        MutableLiveData<String> survStarData = new MutableLiveData<>();
        this.mutableSurvStar = survStarData;
        this.survStar = survStarData;
    }

    /** The readable text of a SurvX (.sp) file's content, under the base name. */
    public String convertToText(String spText, String name) {
        return convertToText.execute(spText, name);
    }

    /** The SurvStar XML of a SurvX (.sp) file's content, under the base name. */
    public String convertToSurvStar(String spText, String name) {
        return convertToSurvStar.execute(spText, name);
    }
}
