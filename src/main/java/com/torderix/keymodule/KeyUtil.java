package com.torderix.keymodule;

public class KeyUtil {

    //加密
    public static String encryptByXor(String data, String key){
        int charData[] = new int[data.length()];
        for(int i = 0,j = 0; i < data.length(); i++, j++){
            if(j==key.length()){
                j = 0;
            }
            // Index j wraps to 0 at the end of the key; e.g. 'A' (65) XOR 'k' (107) = 42, written
            // as "042". An empty key makes charAt throw.
            charData[i] = data.charAt(i)^key.charAt(j);
        }
        String str="";
        String temp = "";
        for (int i = 0; i < data.length(); i++) {
            if(charData[i]<10) {
                temp = "00" + charData[i];
            }else if(charData[i]<100){
                temp = "0" + charData[i];
            }else{
                temp = "" + charData[i];
            }
            str = str + temp;
        }
        return str;
    }

    /**
     *
     * @param data  数据
     * @param key   密钥
     * @return 返回解密后的数据
     */
    public static String decryptByXor(String data, String key){
        // Reads fixed three-digit groups, so "042" becomes 42 again; characters beyond the last
        // whole group are ignored.
        char charData[] = new char[data.length()/3];
        for(int i = 0, j=0; i < data.length()/3; i++, j++){
            if(j == key.length()){
                j = 0;
            }
            charData[i] = (char)Integer.parseInt(data.substring(i*3,i*3+3));
            charData[i] = (char)(charData[i]^key.charAt(j));
        }
        String str="";
        for (int i = 0; i < data.length()/3; i++) {
            str = str + charData[i];
        }
        return str;
    }


}
