package unnamed;

public final class AdEventReporter {

    public static void reportStart(AdEventListener listener, int event, AdSource.AdRequest request){
    }

    public static void reportError(AdEventListener listener, int event, AdSource.AdRequest adRequest,Exception e){
    }
    
    @Deprecated
    public static void reportShow(AdEventListener listener, int event, AdSource.AdRequest adRequest){
    }

    public static void reportClick(AdEventListener listener, int event, AdSource.AdRequest request){
    }
    public static void reportClose(AdEventListener listener, int event, AdSource.AdRequest request){
    }

    public static void reportReward(AdEventListener listener, int event, AdSource.AdRequest request){
    }

    public static void reportProgress(AdEventListener listener, int event, AdSource.AdRequest request,int progress){
    }
}
