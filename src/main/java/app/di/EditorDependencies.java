/*
 * Holds editor collaborators in one of two ways. The AppComponent constructor builds a chain of
 * factories wrapped by DoubleCheck.provider and keeps three of them. The view constructor instead
 * stores the given image, crop and preview views. As a result, the same three Object fields hold
 * either providers or views, depending on which constructor ran.
 */
package app.di;

import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.isseiaoki.simplecropview.CropImageView;

import core.AppComponent;

import imagecrop.ImageCropModule;

import cropfactory.ImageCropFactory;

import injection.BindingFactory;
import injection.ModuleHolder;
import injection.CollaboratorFactory;

import providers.DoubleCheck;
import providers.Provider2;

public final class EditorDependencies {

    public Object firstProvider;

    public Object secondProvider;

    public Object thirdProvider;

    public Object fourthProvider;
    public final Object imageView;

    public final Object cropView;
    public final Object previewView;
    public  EditorDependencies(AppComponent appComponent) {
        ModuleHolder moduleHolder = new ModuleHolder(appComponent);
        // The collaborator factory receives a DoubleCheck-wrapped BindingFactory, and the
        // resulting provider feeds ImageCropFactory, so it must be built before previewView.
        Provider2 collaboratorProvider =
                DoubleCheck.provider(
                        new CollaboratorFactory(0, moduleHolder, DoubleCheck.provider(new BindingFactory(moduleHolder,1))));
        this.imageView = DoubleCheck.provider(new ImageCropModule(moduleHolder, 2));
        this.previewView = DoubleCheck.provider(new ImageCropFactory(collaboratorProvider, imageView, moduleHolder));
        // cropView is built from previewView, so previewView must be assigned first.
        this.cropView = DoubleCheck.provider(new BindingFactory((Provider2) previewView,0));
    }
    public EditorDependencies(RelativeLayout relativeLayout, RelativeLayout relativeLayout2, AppCompatImageView appCompatImageView, CropImageView cropImageView,AppCompatImageView appCompatImageView2, RelativeLayout relativeLayout3, RelativeLayout relativeLayout4){
        this.imageView =appCompatImageView;
        this.cropView=cropImageView;
        this.previewView=appCompatImageView2;

    }
}
