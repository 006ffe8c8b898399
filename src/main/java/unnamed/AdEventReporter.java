package unnamed;

public final class AdEventReporter {

    public static void reportStart(AdCallback3 listener, int event, AdRequest request){
    }

    public static void reportError(AdCallback3 listener, int event, AdRequest adRequest,Exception e){
    }
    
    @Deprecated
    public static void reportShow(AdCallback3 listener, int event, AdRequest adRequest){
    }

    public static void reportClick(AdCallback3 listener, int event, AdRequest request){
    }
    public static void reportClose(AdCallback3 listener, int event, AdRequest request){
    }

    public static void reportReward(AdCallback3 listener, int event, AdRequest request){
    }

    public static void reportProgress(AdCallback3 listener, int event, AdRequest request,int progress){
    }
}
