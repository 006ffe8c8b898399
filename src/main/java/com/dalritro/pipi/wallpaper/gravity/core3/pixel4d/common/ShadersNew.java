package com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.common;

import androidx.annotation.Keep;

@Keep 
public final class ShadersNew {
    public static  ShadersNew INSTANCE;
    private static  String SimpleVertexShader = unnamed.StringDecoder.decode("WFpcVl1EWBhZVVkAFUV/YGV1VUBfXU0LOFdBTEZdT0FBVRJAUFsAFExkWkNbQlxXWg8nVUFEQF9XTUBRDUJQUwAWVGxRTFlBR1VxWVpKUA8nQlRCS19bXxRCSFcHEERiUEBAQV9Rdl9dRFEDPkJCXVEQX1dcVhwdDU8/EBJRWWdkW15dQVldWBUFFEFgYmV9U0JHUUwUBxRUYF1FXExdW0MPPxASQGFdTEBYRlBzXVlHXBQJDVVhVUpCQEpRd0JbR1QJPEgy");
    private static  String SimpleFragmentShader = unnamed.StringDecoder.decode("XUZQU1tFXFdaFEVdUlhCFlNUW1VZDz9GU0RMUVpTDUJQUwAWQ2xRTFlBR1VxWVpKUA8nQVtZVFlHVRRHTFlFXFdEB3wUR3lRTURHRFADPkJCXVEQX1dcVhwdDU8/EBJRWWdyRkxTdl9eWUcYCRRZUU1ER0RQCnAcXmBQSEZDR10YFFtgUEhGQ0ddd1tCRlEZCTxcXhxTQWtzQlNRdldYW18aVBAPCxUIGgQET1FZQVVUSlAPUD5IOg==");
    private static  String mVertexShaderVid = unnamed.StringDecoder.decode("WFpcVl1EWBhZVVkAFUV/YGV1VUBfXU0LOFdBTEZdT0FBVRJAUFsAFExkWkNbQlxXWg8nVUFEQF9XTUBRDUJQUwAWVGxRTFlBR1VxWVpKUA8nQlRCS19bXxRCSFcHEERiUEBAQV9Rdl9dRFEDPkJCXVEQX1dcVhwdDU8/EBJRWWdkW15dQVldWBUFFEFgYmV9U0JHUUwUBxRUYF1FXExdW0MPPxASQGFdTEBYRlBzXVlHXBQJDVVhVUpCQEpRd0JbR1QJPEgy");
    private static  String mFragmentShaderVid = unnamed.StringDecoder.decode("DlFNRFdYRlFbWg1zeW99c2ZncXNha1xdU1FQZ1FMWVFHXlNaFQIURkhFQFlAUz9IRlFOXUZZXVgVUF1TRUQVVl5ZVEwPPltVR0lbWFIYQlFOBhVGZlNNTEFGSHdaX0BSDjJBWkRSWkJfFkZZWURBUUd1SkJQSlpVQXtwYxJFYV1MQFhGUAs4QFpRUBRAVVxeGh8VQz4UDVNZb3REVF93W0FbRxAPFkFdTEBYRlACdh5GbFFMWUFHVR4WQ2xRTFlBR1VxWVpKUB0WPkg6");
    private static  String VertexShader4D = unnamed.StringDecoder.decode("WFpcVl1EWBhZVVkAFUV/YGV1VUBfXU0LOFdBTEZdT0FBVRJAUFsAFExkWkNbQlxXWg8nVUFEQF9XTUBRDUJQUwAWVGxRTFlBR1VxWVpKUA8nQlRCS19bXxRCSFcHEERiUEBAQV9Rdl9dRFEDPkJMRkxZXFEVTlFXHxRYd0tEWgM+QkJdURBfV1xWHB0NTz8QElFZZ2RbXl1BWV1YFQUUQWBiZX1TQkdRTBQHFFRgXUVcTF1bQw8/EBJAYV1MQFhGUHNdWUdcFAkNVWFVSkJASlF3QltHVAk8SDI=");
    private static  String FragmentShader4D = unnamed.StringDecoder.decode("XUZQU1tFXFdaFEVdUlhCFlNUW1VZDz9GU0RMUVpTDUJQUwAWQ2xRTFlBR1VxWVpKUA8nQVtZVFlHVRRHTFlFXFdEB3wUR3lRTURHRFADPkFDXVNfQFsVS1VZXVhQQgByFV5gUVVAQEJXDT9NWl1LW0ddEkBQWwYUQHNMQl0NP05bXUkUWFFbWB0RFE8nFBVGV1UBGFlVXXdaXF1EFQUUQEhMQUVAUwd8HFJ5UU1ER0RQFBRCeVFNREdEUHtbW19QHAs4FhVOUVcfFFFZQUZZWVdRQFFbRBILFU5RVx8cWHdLRFoYHhQFHFhRQnVaVFtGA1MVHRIGGw0dFAcUBx4CHxwYDz4NFFJcbXBHWVN3QlhaQhILFUxRTFlBR1UAch1LYFFVQEBCVxoVTmBRVUBAQld1WldGUAZQXENCWlRbUVlIWkEZCTxcXhxTQWtzQlNRdldYW18aVBAPCxUIGgQET1FZQVVUSlAPUD5IOg==");

    public final String getMVertexShaderVid() {
        return mVertexShaderVid;
    }

    public final String getMFragmentShaderVid() {
        return mFragmentShaderVid;
    }

    public final String getVertexShader4D() {
        return VertexShader4D;
    }

    public final String getFragmentShader4D() {
        return FragmentShader4D;
    }

    public final String getSimpleVertexShader() {
        return SimpleVertexShader;
    }

    public final String getSimpleFragmentShader() {
        return SimpleFragmentShader;
    }
    static {
        ShadersNew.INSTANCE = new ShadersNew();
    }
}
