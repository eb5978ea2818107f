/*
 * Holds fixed pet data in one lazily created shared instance: parallel arrays of sound file names
 * and display titles for dogs and cats, plus lists of messages. getSoundPath turns a species flag
 * and index into a relative path under a species folder with an .aac extension.
 */
package app.pets;

public class PetSounds {
    public static PetSounds instance;
    /**
     * Index i here pairs with index i in dogSoundTexts; both hold seven entries, and the names
     * also serve as mipmap names.
     */
    public String[] dogSoundFiles = {"dog_woof", "dog_crying_puppy","dog_angry_puppy","dog_anxcious_dog"
            ,"dog_whining","dog_panting","dog_yawn"};
    public String[] dogSoundTexts = {"Woof!Woof!", "Crying puppy", "Angry puppy", "Anxcious dog", "Dog whining","Dog panting","Dog yawn"};

    /**
     * Parallel to catSoundTexts, seven entries each.
     */
    public String[] catSoundFiles = {"cat_meow", "cat_fighting_cats", "cat_kitten_humming","cat_sharp_meow"
            ,"cat_kitten_snoring","cat_newborn_cat","cat_scared_cat"};
    public String[] catSoundTexts = {"Meow", "Fighting cats", "Kitten humming"
            , "Sharp meow", "Kitten snoring","Newborn Cat","Scared cat"};

    public String[] dogMessages = {"I' so glad that you came!","Let' s play balls!","Woof! I'm hungry!",
            "I want to go out","I will protect you!","I love you!","You are my best friend!"};

    public String[] catMessages ={"Let' s play hairball!", "I feel sleepy, don't bother me!", "I'm hungry, feed me please~"
            , "I love you!", "Play with me please!"};




    public static PetSounds getInstance() {
        if (instance == null) {
            synchronized (PetSounds.class) {
                if (instance == null) instance = new PetSounds();
            }
        }
        return instance;
    }

    /**
     * For example getSoundPath(true, 0) gives "dog/dog_woof.aac"; an index outside 0 to 6 throws
     * ArrayIndexOutOfBoundsException.
     */
    public String getSoundPath(boolean isDog,int index) {
        if (isDog) {
            return "dog/" + dogSoundFiles[index] + ".aac";
        } else {
            return "cat/" + catSoundFiles[index] + ".aac";
        }
    }
}
