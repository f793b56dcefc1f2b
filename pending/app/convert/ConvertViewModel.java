package app.convert;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.z_2;

import com.cytaza.rtknet2.domain.usecases.ConvertToSurvStarUseCase;
import com.cytaza.rtknet2.domain.usecases.ConvertToTextUseCase;

public final class ConvertViewModel extends ViewModel {
    public final ConvertToTextUseCase convertToText;
    public final ConvertToSurvStarUseCase convertToSurvStar;
    public final z_2 mutableText;
    public final z_2 text;
    public final z_2 mutableSurvStar;
    public final z_2 survStar;

    public ConvertViewModel(ConvertToTextUseCase convertToTextUseCase, ConvertToSurvStarUseCase convertToSurvStarUseCase) {
        this.convertToText = convertToTextUseCase;
        this.convertToSurvStar = convertToSurvStarUseCase;
        // One holder backs both the mutable and the public field, so values set through
        // mutableText reach observers of text.
        z_2 textData = new z_2();
        this.mutableText = textData;
        this.text = textData;
        // Same sharing for the SurvStar result: mutableSurvStar and survStar refer to one object.
        z_2 survStarData = new z_2();
        this.mutableSurvStar = survStarData;
        this.survStar = survStarData;
    }
}
